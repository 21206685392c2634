/*
 * Feeds a chat RecyclerView by turning UserActivity records into ConversationMessage rows, with
 * date dividers between calendar days, and binding each row by view type (0 divider/system text, 1
 * incoming, 2 own). Profiles keyed by id supply avatars and group usernames for incoming rows. A
 * missing profile is reported through ConversationListener, and addProfile or addProfiles redraws
 * the list once it arrives. Binding also reports unread rows to the listener and flags them read
 * locally. Images come from message media or, failing that, a png/jpg URL in the text, and are
 * loaded with Glide. setConversation should run before setActivities, because conversion reads
 * conversationInfo and currentUserId.
 */
package app.chat;

import app.image.MediaImageUrls;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.util.AndroidUtils;
import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.ui.widget.ChainableArrayList;
import adapters2.RecyclerAdapterController;
import chat.message.MessageOrigin;
import chat.ConversationType;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryResultHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ConversationMessageAdapter extends RecyclerAdapterController.BaseListAdapter<ConversationMessage, RecyclerAdapterController.BaseViewHolder> {

    private final ConversationListener listener;

    /**
     * Small avatar dimension in pixels, passed to the media URL lookup so the requested avatar
     * image matches the view size.
     */
    private final int avatarSize;
    /**
     * Matches http or https, then any characters, then a .png or .jpg suffix; because .+ is
     * greedy, a match runs to the last such suffix on the same line.
     */
    private Pattern urlPattern;

    //Injection
    ImageLoader imageLoader;

    private RequestManager glideManager;
    private final int cornerRadius;
    /**
     * Profile id to profile, read on every incoming-row bind; an id absent here triggers
     * onProfileMissing.
     */
    private HashMap<String, Profile> profiles = new HashMap<>();
    /**
     * Handed to ConversationMessage.fromUserActivity for each converted activity; set by
     * setConversation.
     */
    public ConversationInfo conversationInfo;

    private String readLabel;
    private String receivedLabel;
    private String deliveredLabel;
    private String sendingLabel;
    private String sentLabel;
    private String currentUserId;
    private boolean useDefaultAvatar;
    private String fallbackText;
    private ConversationType conversationType;

    private Activity activity;
    private boolean quizMode;

    public ConversationMessageAdapter(Activity activity, ConversationListener listener,
                                String currentUser, Conversation conversation,
                                ArrayList<Profile> profile, boolean useDefaultAvatars, String fallbackText) {
        super(R.layout.row_chat_outgoing_image);
        AdapterBinder.inject(this, activity);

        quizMode = BaseApp.getAppVariant() == BaseApp.AppVariant.quizme;
        avatarSize = (int) activity.getResources().getDimension(R.dimen.avatar_size_small);
        this.useDefaultAvatar = useDefaultAvatars;
        this.fallbackText = fallbackText;
        this.activity = activity;
        this.listener = listener;
        this.urlPattern = Pattern.compile("(https{0,1}://.+\\.(png|jpg))");
        glideManager = Glide.with(activity);
        cornerRadius = AndroidUtils.dpToPixels(activity, 8);

        readLabel = activity.getString(R.string.cht_status_read);
        receivedLabel = activity.getString(R.string.cht_status_received);
        deliveredLabel = activity.getString(R.string.cht_status_delivered);
        sendingLabel = activity.getString(R.string.cht_status_pending);
        sentLabel = activity.getString(R.string.cht_status_sent);

        currentUserId = currentUser;

        // Later duplicates of an id overwrite earlier ones here, whereas addProfiles keeps the
        // first profile stored for an id.
        if (!EmptyUtils.isEmptyCollection(profile)) {
            profiles = new HashMap<>();
            for (Profile p : profile) {
                profiles.put(p.getId(), p);
            }
        }

        if (conversation != null) {
            setConversation(conversation);
        }
    }

    /**
     * Uses day granularity, so recent times read as days relative to now; older times fall back to
     * an abbreviated date with weekday.
     */
    private String formatRelativeTime(long time, long now){
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        if (type == 0) {
            return new SystemMessageViewHolder(parent, R.layout.row_chat_date_divider);
        } else if (type == 1) {
            return new IncomingMessageViewHolder(parent, R.layout.row_chat_incoming_message, conversationType);
        }
        // Any other type, which getItemViewType only produces as 2, uses the inherited layoutId.
        return new OutgoingMessageViewHolder(parent, layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        // our layout is different depending on if the incoming message is ours
        // 0: system/date row, 1: incoming message, 2: own message
        switch (items.get(position).getType()) {
            case OWN:
                return 2;
            case SENDER:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void bindItem(RecyclerAdapterController.BaseViewHolder holder, int position, ConversationMessage item) {
        boolean hasImage = false;
        if (holder == null)
            return;

        // The divider layout's root view must be a TextView, since the holder's itemView is cast
        // to one directly.
        if (getItemViewType(position) == 0) {
            ((TextView) ((SystemMessageViewHolder) holder).itemView).setText(item.getText());
            if (needsMarkRead(item)) {
                listener.onActivityRead(item.getUserActivity());
                item.setRead();
            }
        } else if (getItemViewType(position) == 1) {
            IncomingMessageViewHolder incomingHolder = ((IncomingMessageViewHolder) holder);
            hasImage = bindImage(incomingHolder.imageView, item);

            // In quizme mode the text's parent container is toggled rather than the text view
            // alone, so any surrounding bubble hides too when an image is shown.
            if (quizMode) {
                ((View) incomingHolder.textView.getParent()).setVisibility(hasImage ? View.GONE : View.VISIBLE);
            } else {
                incomingHolder.textView.setVisibility(hasImage ? View.GONE : View.VISIBLE);
            }

            // Text is only rewritten when visible, so a recycled holder showing an image keeps
            // stale text hidden.
            if (!hasImage) {
                incomingHolder.textView.setText(item.getText());
            }

            incomingHolder.timestampView.setText(item.getTimestamp());

            String imageUrl = null;
            Profile p = profiles.get(item.getOwnerId());
            // Reported on every bind of this row until the profile is added; the avatar URL then
            // stays null and the username view keeps whatever visibility the recycled holder had.
            if (p == null) {
                listener.onProfileMissing(item.getOwnerId());
            }

            if (p != null) {
                imageUrl = MediaImageUrls.getCachedContainerImageUrlBySize(p.getMedia(), p.getId(), avatarSize);
                // Usernames appear only in group conversations, where several senders share the
                // list.
                if (conversationType == ConversationType.GROUP) {
                    incomingHolder.usernameView.setVisibility(View.VISIBLE);
                    incomingHolder.usernameView.setText(p.getUsername());
                } else {
                    incomingHolder.usernameView.setVisibility(View.GONE);
                }
            }

            if (useDefaultAvatar) {
                incomingHolder.avatarView.setImageResource(R.drawable.ic_profile_default_empty);
            } else {
                imageLoader.loadIntoManager(glideManager, imageUrl, incomingHolder.avatarView);
            }

            if (needsMarkRead(item)) {
                listener.onActivityRead(item.getUserActivity());
                item.setRead();
            }
        } else if (getItemViewType(position) == 2) {
            OutgoingMessageViewHolder outgoingHolder = ((OutgoingMessageViewHolder) holder);
            boolean imageBound = bindImage(outgoingHolder.imageView, item);

            bindText(imageBound, outgoingHolder.textView, item.getText());
            outgoingHolder.timestampView.setText(item.getTimestamp());

            // Delivery status shows only under the newest row, and only when that row is an own
            // message; precedence is read, received, delivered, sent, sending, so a read message
            // never shows "sent".
            if (position == items.size() - 1) {
                if (item.isRead()) {
                    outgoingHolder.statusView.setText(readLabel);
                    outgoingHolder.statusView.setVisibility(View.VISIBLE);
                } else if (item.isReceived()) {
                    outgoingHolder.statusView.setText(receivedLabel);
                    outgoingHolder.statusView.setVisibility(View.VISIBLE);
                } else if (item.isDelivered()) {
                    outgoingHolder.statusView.setText(deliveredLabel);
                    outgoingHolder.statusView.setVisibility(View.VISIBLE);
                } else if (item.isSent()) {
                    outgoingHolder.statusView.setText(sentLabel);
                    outgoingHolder.statusView.setVisibility(View.VISIBLE);
                } else if (item.isSending()) {
                    outgoingHolder.statusView.setText(sendingLabel);
                    outgoingHolder.statusView.setVisibility(View.VISIBLE);
                } else {
                    outgoingHolder.statusView.setVisibility(View.GONE);
                }
            } else {
                outgoingHolder.statusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when an image URL was found and bound, which callers use to hide the text view;
     * visibility is only set when it differs from the current state.
     */
    private boolean bindImage(ImageView image, ConversationMessage item) {
        String imageUrl = getMessageImage(item);

        if (!EmptyUtils.isEmptyString(imageUrl)) {
            if (image.getVisibility() != View.VISIBLE) {
                image.setVisibility(View.VISIBLE);
            }

            // Loads at the source image's full size rather than the view's measured size.
            RequestBuilder<Drawable> builder = glideManager.load(imageUrl).override(Target.SIZE_ORIGINAL);
            builder.into(image);

            image.setOnClickListener((View v) -> openGallery(item, v));
            return true;
        } else {
            if (image.getVisibility() != View.GONE) {
                image.setVisibility(View.GONE);
            }
            return false;
        }
    }

    private void openGallery(ConversationMessage item, View view) {
        new GalleryResultHelper.ImageGalleryBuilder(activity).setImagesFromActivity(item.getUserActivity()).setSocialOptionsState(GalleryActivity.SocialOptionsState.NONE_WITH_REPORT).start();
    }

    private ConversationMessage toConversationMessage(UserActivity item) {
        return ConversationMessage.fromUserActivity(item, activity, conversationInfo, currentUserId);
    }

    /**
     * System rows, rows without a server id and already-read rows are excluded, so each message is
     * reported to onActivityRead at most once per local read flag.
     */
    private boolean needsMarkRead(ConversationMessage item) {
        return item != null && !item.isSystem && !EmptyUtils.isEmptyString(item.getId()) && !item.isRead();
    }

    /**
     * Returns the first match, or null for empty text or no match; a match always has at least one
     * character, so the loop exits on its first find.
     */
    private String findImageUrl(String text) {
        String imageUrl = null;

        if (!EmptyUtils.isEmptyString(text)) {
            Matcher imageMatcher = urlPattern.matcher(text);

            while (imageMatcher.find()) {
                imageUrl = imageMatcher.group();
                if (!EmptyUtils.isEmptyString(imageUrl)) {
                    break;
                }
            }
        }

        return imageUrl;
    }

    private String getMessageImage(ConversationMessage item) {
        String imageUrl = MediaImageUrls.getContainerPlainImageUrl(item.getMedia());

        if (EmptyUtils.isEmptyString(imageUrl)) {
            imageUrl = findImageUrl(item.getText());
        }

        return imageUrl;
    }

    /**
     * Hides the text when an image is shown, otherwise makes it visible and sets its content.
     */
    private void bindText(boolean imageVisible, TextView text, String set) {
        if (imageVisible) {
            if (text.getVisibility() != View.GONE) {
                text.setVisibility(View.GONE);
            }
        } else {
            if (text.getVisibility() != View.VISIBLE) {
                text.setVisibility(View.VISIBLE);
            }
            text.setText(set);
        }
    }

    public void addProfile(Profile p) {
        addProfiles(new ChainableArrayList<Profile>().append(p));
    }

    /**
     * Existing entries are never replaced, so an updated profile for a known id is ignored; the
     * whole list is redrawn so avatars and usernames can appear.
     */
    public void addProfiles(List<Profile> profiles) {
        for (Profile p : profiles) {
            if (!this.profiles.containsKey(p.getId())) {
                this.profiles.put(p.getId(), p);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the row list with a divider before the first message and before each message whose
     * calendar day differs from the previous one, then converts each entry to a
     * ConversationMessage.
     */
    public List<ConversationMessage> buildMessagesWithDividers(List<UserActivity> activities) {

        if (EmptyUtils.isEmptyCollection(activities)) { // no messages -> return empty list
            return new ArrayList<>();
        }

        List<UserActivity> withDividers = new ArrayList<>(activities);
        long now = DateTime.now().getMillis();
        // i > 0 because the first message gets its divider below
        for (int i = activities.size() - 1; i > 0; i--) {
            UserActivity curActivity = activities.get(i);
            // Entries with no id get no divider before them, even when their day changes.
            if (EmptyUtils.isEmptyString(curActivity.getId())) {
                continue;
            }
            UserActivity prevActivity = activities.get(i - 1);
            DateTime cur = new DateTime(curActivity.getLatestDate());
            DateTime prev = new DateTime(prevActivity.getLatestDate());

            // Example: messages at Mon 10:00, Mon 15:00 and Tue 09:00 yield a divider before Tue
            // 09:00, and the first-message step then gives [Mon divider, Mon 10:00, Mon 15:00, Tue
            // divider, Tue 09:00].
            if (cur.getDayOfYear() != prev.getDayOfYear()
                    || cur.getMonthOfYear() != prev.getMonthOfYear()
                    || cur.getYear() != prev.getYear()) {
                UserActivity divider = new UserActivity();
                divider.created = cur.withTimeAtStartOfDay().toDate();
                divider.setBody(formatRelativeTime(cur.getMillis(),now));
                withDividers.add(i, divider);
            }
        }
        if (!withDividers.isEmpty()) { // date divider for first message
            UserActivity firstMessage = withDividers.get(0);
            // The first divider is dated from the creation date, whereas later dividers use
            // getLatestDate.
            long firstMessageDateMillis = firstMessage.getCreated().getTime();
            UserActivity firstDivider = new UserActivity();
            firstDivider.created = new LocalDate(firstMessage.getCreated()).toDate();
            firstDivider.setBody(formatRelativeTime(firstMessageDateMillis,now));
            withDividers.add(0, firstDivider);
        }

        if (useDefaultAvatar) {
            EmptyUtils.isEmptyString(fallbackText);
        }
        return CollectionUtils.mapToListSkipNulls(withDividers, item -> toConversationMessage(item));
    }

    /**
     * When the conversation has no info object but carries lastReadAt, a minimal ConversationInfo
     * holding only that timestamp is created so conversion still receives read state.
     */
    public void setConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        conversationType = conversation.getConversationType();

        conversationInfo = conversation.getConversationInfo();
        if (conversationInfo == null && conversation.lastReadAt != null) {
            conversationInfo = new ConversationInfo();
            conversationInfo.lastReadAt = conversation.lastReadAt;
        }
    }

    /**
     * Setting fallback text also switches all incoming avatars to the default drawable.
     */
    public void setFallbackText(String fallbackText) {
        useDefaultAvatar = true;
        this.fallbackText = fallbackText;
    }

    /**
     * Only the current last row is checked; if it is an own message with a nonzero status, that
     * status is cleared and its row redrawn before the new item is appended.
     */
    public void addOwnMessage(ConversationMessage item) {
        if (item == null) {
            return;
        }

        if (EmptyUtils.isEmptyCollection(items)) {
            appendItem(item);
            return;
        }

        int index = items.size() - 1;
        ConversationMessage last = items.get(index);
        // update the status of the last outgoing message
        if (last.getType() == MessageOrigin.OWN && last.status != 0) {
            last.status = 0;
            notifyItemChanged(index);
        }
        appendItem(item);
    }

    /**
     * Replaces the first own message by the current user that has no id yet and has identical
     * text, so the server-confirmed copy takes the pending row's place; otherwise the item is
     * appended.
     */
    public void replacePendingMessage(ConversationMessage item) {
        if (item == null) {
            return;
        }

        if (EmptyUtils.isEmptyCollection(items)) {
            appendItem(item);
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            ConversationMessage msg = items.get(i);
            boolean found = msg.getType() == MessageOrigin.OWN && msg.getOwnerId().equals(currentUserId) && EmptyUtils.isEmptyString(msg.getId()) && item.getText().equals(msg.getText());
            if (found) {
                replaceItemAt(item, i);
                return;
            }
        }
        appendItem(item);
    }

    public void setActivities(List<UserActivity> activities) {
        setItemsNotify(buildMessagesWithDividers(activities), false);
    }

    /**
     * Returns the index of the row just flagged read, so the caller can refresh it, or -1 when
     * input is empty, the id is unknown, or the row was already read; only the first row with that
     * id is examined.
     */
    public int markAsRead(String id) {
        if (EmptyUtils.isEmptyString(id) || EmptyUtils.isEmptyCollection(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            ConversationMessage item = items.get(i);
            if (id.equals(item.getId())) {
                if (item.isRead()) {
                    return -1;
                } else {
                    item.setRead();
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same contract as markAsRead, applied to the received flag.
     */
    public int markAsReceived(String id) {
        if (EmptyUtils.isEmptyString(id) || EmptyUtils.isEmptyCollection(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            ConversationMessage item = items.get(i);
            if (id.equals(item.getId())) {
                if (item.isReceived()) {
                    return -1;
                } else {
                    item.setReceived();
                    return i;
                }
            }
        }
        return -1;
    }

    public static class SystemMessageViewHolder extends RecyclerAdapterController.BaseViewHolder {

        public SystemMessageViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

    }

    /**
     * Non-static so the long-click handler can reach the adapter's listener and getItem.
     */
    public class IncomingMessageViewHolder extends RecyclerAdapterController.BaseViewHolder {

        private TextView usernameView = itemView.findViewById(R.id.mms_username);
        private TextView textView  = itemView.findViewById(R.id.mms_text);
        private RoundedImageView avatarView = itemView.findViewById(R.id.mms_image_view);
        private ImageView imageView = itemView.findViewById(R.id.image);
        private TextView timestampView  = itemView.findViewById(R.id.mms_timestamp);
        /**
         * Captured from the adapter when the holder is created.
         */
        private final ConversationType conversationType;

        public IncomingMessageViewHolder(ViewGroup parent, int layout, ConversationType conversationType) {
            super(parent, layout);
            this.conversationType = conversationType;

            itemView.setOnLongClickListener(v -> {
                ConversationMessage item = getItem(this);
                // Returning false leaves the long click unconsumed when the holder no longer maps
                // to an item.
                if (item == null) {
                    return false;
                }
                listener.onMessageLongClick(item, v);
                return true;
            });
        }

    }

    public static class OutgoingMessageViewHolder extends RecyclerAdapterController.BaseViewHolder {

        private TextView timestampView  = itemView.findViewById(R.id.mms_timestamp);
        private TextView textView  = itemView.findViewById(R.id.mms_text);
        private TextView statusView  = itemView.findViewById(R.id.mms_status);
        private ImageView imageView = itemView.findViewById(R.id.image);

        public OutgoingMessageViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

    }

    /**
     * Implemented by the screen hosting the adapter; every callback is invoked from binding or
     * from a long click on the main thread.
     */
    public interface ConversationListener {

        /**
         * Called during binding for each unread row with an id, right before the row is flagged
         * read locally.
         */
        void onActivityRead(UserActivity item);

        /**
         * May fire repeatedly for the same id, once per bind, until addProfile supplies that
         * profile.
         */
        void onProfileMissing(String id);

        void onMessageLongClick(ConversationMessage message, View anchor);

    }

}
