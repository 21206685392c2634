/*
 * Carries one ICE candidate to add, one to remove, or both, copied into Gson-mapped payloads.
 * toString reports the added candidate and falls back to the removed one when there is none.
 */
package app.webrtc.signaling;

import org.webrtc.IceCandidate;

import com.google.gson.annotations.SerializedName;

/**
 * Sent by the peer to other peers to provide a candidate which can be used to connect
 * to the provided peer.
 */
public class SignalingCandidateMessage extends SignalingMessage {
    @SerializedName("candidate")
    public IceCandidatePayload candidate;
    @SerializedName("remove-candidate")
    public IceCandidatePayload removeCandidate;

    public SignalingCandidateMessage(IceCandidate candidate, IceCandidate removed) {
        // A null argument leaves its field null, so one message can hold an added candidate, a
        // removed one, or neither.
        if(candidate != null) this.candidate = new IceCandidatePayload(candidate);
        if(removed != null) this.removeCandidate = new IceCandidatePayload(removed);
    }

    @Override
    public String toString() {
        // The added candidate is shown in preference to the removed one when both are set.
        IceCandidatePayload candidate = this.candidate != null ? this.candidate : removeCandidate;
        if(candidate == null) {
            return "from='" + from + '\'' +
                    "to='" + to + '\'' +
                    "candidate==null";
        } else {
            return "from='" + from + '\'' +
                    "to='" + to + '\'' +
                    ", candidate='" + candidate.candidate + '\'' +
                    ", sdpMid='" + candidate.sdpMid + '\'' +
                    ", sdpMLineIndex=" + candidate.sdpMLineIndex;
        }
    }

    /**
     * Serializable copy of an org.webrtc IceCandidate, with its sdp text sent under the JSON key
     * "candidate".
     */
    public static class IceCandidatePayload {
        @SerializedName("candidate")
        public String candidate;

        @SerializedName("sdpMid")
        public String sdpMid;

        @SerializedName("sdpMLineIndex")
        public int sdpMLineIndex;

        /**
         * The candidate must not be null because its fields are read directly; the outer
         * constructor checks this before calling.
         */
        public IceCandidatePayload(IceCandidate candidate) {
            this.candidate = candidate.sdp;
            this.sdpMid = candidate.sdpMid;
            this.sdpMLineIndex = candidate.sdpMLineIndex;
        }

        @Override
        public String toString() {
            return  "candidate='" + candidate + '\'' +
                    ", sdpMid='" + sdpMid + '\'' +
                    ", sdpMLineIndex=" + sdpMLineIndex;
        }
    }
}
