/*
 * Runs one conversation task per job, chosen in execute from which builder setters were called:
 * sending a message, checking for a quiz result, loading a known conversation's messages, or
 * finding or creating the conversation for the current mode. The setters store inputs and
 * callbacks in fields and return the job for chaining, so they must all run before execute. Each
 * loader fetches a conversation and may report it through onConversation. It then builds a list
 * with the conversation's initial message first, followed by fetched messages the current profile
 * has not removed, and hands that list to onMessages through runUi.
 */
package de.lorletec.core.jobs.conversation

import androidx.lifecycle.LifecycleOwner
import chat.message.MessageOrigin
import de.lorletec.BaseApp
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.ConversationApi
import de.lorletec.core.api.interfaces.PoiApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.model.conversation.Conversation
import de.lorletec.core.model.conversation.ConversationMessage
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.user.Profile
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.prefs.PreferenceStore
import chat.ConversationType

class ConversationJob(lifecycleOwner: LifecycleOwner) : CoroutineUiJob<Unit>(lifecycleOwner) {

    /**
     * The injected fields are lateinit, so each must be assigned before execute reaches code that
     * reads it; reading an unset lateinit property throws.
     */
    @Inject
    lateinit var api: ConversationApi

    @Inject
    lateinit var poiApi: PoiApi

    @Inject
    lateinit var profileApi: ProfileApi

    /**
     * profileId from this store serves as the user id for profile lookups and for filtering out
     * messages the user removed.
     */
    @Inject
    lateinit var prefs2: PreferenceStore

    // 2: dorvovex conversation, 3: training AI conversation, anything else: the gym's conversation
    private var conversationMode = 0
    /**
     * Read only by sendMessage, and set only by prepareSendMessage.
     */
    private var message: String? = null
    private var conversation: Conversation? = null
    /**
     * A non-empty id routes execute to loadConversationMessages, unless a send or a quiz check was
     * also requested.
     */
    private var conversationId: String? = null
    /**
     * Only loadConversationMessages honours this flag; the other loaders always prepend the
     * initial message.
     */
    private var withInitialMessage: Boolean = false

    private var onMessageSent: ((ConversationMessage) -> Unit)? = null
    /**
     * Only ever invoked with true; when no result is found, nothing is called at all.
     */
    private var onQuizResult: ((Boolean) -> Unit)? = null
    private var onConversation: ((Conversation?) -> Unit)? = null
    private var onMessages: ((List<ConversationMessage>) -> Unit)? = null

    /**
     * Mode 3 asks for the training AI workout, and any other mode asks for the profile's
     * quiz_completed field. Example: a workout collection with two entries reports true, while
     * null, empty or non-collection data reports nothing.
     */
    private fun checkQuizCompleted() {
        if (conversationMode == 3) {
            val list =
                profileApi.getTrainingAiWorkout(prefs2.profileId).data as? Collection<*>
            if (!list.isNullOrEmpty()) {
                runUi(onQuizResult, true)
            }
        } else {
            val p = profileApi.getProfile(
                prefs2.profileId,
                "quiz_completed", null, null, null
            ).data as? Profile

            // Elvis binds tighter than !=, so a missing profile or timestamp falls back to 0L and
            // counts as not completed.
            if (p?.quiz_completed?.time ?: 0L != 0L) {
                runUi(onQuizResult, true)
            }
        }
    }

    private fun loadPoiConversation() {
        // The gym id and the "from" filter both depend on BaseApp.getFlagCache().
        val gymId: String
        val from: String?
        if (BaseApp.getFlagCache()) {
            gymId = "poi::0edaf69d-87bb-4b61-9247-62a81355652b"
            from = null
        } else {
            gymId = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423"
            from = "-\$null"
        }

        val list = api.getConversations(
            gymId, null,
            ConversationType.PRIVATE.name.lowercase(), from,
            null, null, "_id,members,pusher_channels,created,poi,initialMessage", 1, 1
        ).data

        // Declared var because the create branch assigns the newly started conversation to it.
        var conversation = list?.firstOrNull()

        if (conversation != null) {
            // The conversation is reported before its messages are fetched, so onConversation
            // fires before onMessages.
            runUi(onConversation, conversation)

            // Messages are fetched only when an existing conversation was found; only the first
            // entry of the returned list is used.
            val messages = api.getMessagesForConversation(conversation._id, "created", 1, 0).data

            val userId = prefs2.profileId
            val context = resolveContext()

            // The initial message is added as SENDER first, followed by the fetched messages in
            // the order returned.
            val list = buildList {
                add(
                    ConversationMessage(
                        MessageOrigin.SENDER,
                        conversation.initialMessage,
                        conversation.created
                    )
                )
                messages?.forEach {
                    if (!it.isRemovedByUser(userId)) {
                        add(ConversationMessage(it, context, userId))
                    }
                }
            }

            runUi(onMessages, list)
        } else {
            // The gym is fetched only to obtain manager_profile, which becomes the member of the
            // new private conversation. If the gym or the new conversation comes back null, no
            // callback runs.
            val poi = poiApi.getById(gymId, null, null, null, null, "manager_profile", null).data as Poi?
            if (poi != null) {
                conversation = api.startConversation(
                    ConversationApi.ConversationStartPostBody(ConversationType.PRIVATE).apply {
                        poiId = gymId
                        setMembers(poi.manager_profile)
                    }
                ).data

                if (conversation != null) {
                    runUi(onConversation, conversation)

                    // No messages are fetched for a newly started conversation, so the list holds
                    // only its initial message.
                    val list = buildList {
                        add(
                            ConversationMessage(
                                MessageOrigin.SENDER,
                                conversation.initialMessage, conversation.created
                            )
                        )
                    }
                    runUi(onMessages, list)
                }
            }
        }
    }

    private fun loadConversationMessages() {
        // Unlike the other loaders, this path never calls onConversation. When the lookup returns
        // null, no callback runs.
        val conversation = api.getById(conversationId, null, null, null).data
        if (conversation != null) {
            val messages = api.getMessagesForConversation(conversation._id, "created", 1, 0).data

            val userId = prefs2.profileId
            val context = resolveContext()

            val list = buildList {
                if (withInitialMessage) {
                    add(
                        ConversationMessage(
                            MessageOrigin.SENDER,
                            conversation.initialMessage,
                            conversation.created
                        )
                    )
                }

                messages?.forEach {
                    if (!it.isRemovedByUser(userId)) {
                        add(ConversationMessage(it, context, userId))
                    }
                }
            }

            runUi(onMessages, list)
        }
    }

    private fun loadDorvovexConversation() {
        // onConversation receives the result even when it is null, but messages are loaded only
        // for a non-null conversation.
        val conversation = api.getOrCreateDorvovexConversation().data
        runUi(onConversation, conversation)

        conversation?.let {
            val messages = api.getMessagesForConversation(conversation._id, "created", 1, 0).data

            val userId = prefs2.profileId
            val context = resolveContext()
            val list = buildList {
                add(
                    ConversationMessage(
                        MessageOrigin.SENDER,
                        conversation.initialMessage,
                        conversation.created
                    )
                )

                messages?.forEach {
                    if (!it.isRemovedByUser(userId)) {
                        add(ConversationMessage(it, context, userId))
                    }
                }
            }

            runUi(onMessages, list)
        }
    }

    private fun loadTrainingAiConversation() {
        // Works the same way as the dorvovex loader, using the training AI endpoint.
        val conversation = api.getOrCreateTrainingAiConversation().data
        runUi(onConversation, conversation)

        conversation?.let {
            val messages = api.getMessagesForConversation(conversation._id, "created", 1, 0).data

            val userId = prefs2.profileId
            val context = resolveContext()
            val list = buildList {
                add(
                    ConversationMessage(
                        MessageOrigin.SENDER,
                        conversation.initialMessage,
                        conversation.created
                    )
                )

                messages?.forEach {
                    if (!it.isRemovedByUser(userId)) {
                        add(ConversationMessage(it, context, userId))
                    }
                }
            }

            runUi(onMessages, list)
        }
    }

    private fun sendMessage() {
        // Without a conversation the method returns quietly and onMessageSent is never called.
        val c = conversation ?: return

        val userActivity =
            api.postMessage(c.id, ConversationApi.ConversationStartPostBody(message)).data

        // The reply's body and latestDate become an OWN message. Null response data skips the
        // callback.
        if (userActivity != null) {
            val msg = ConversationMessage(
                MessageOrigin.OWN,
                userActivity.body,
                userActivity.latestDate
            )
            runUi(onMessageSent, msg)
        }
    }

    // region SETTER

    fun setMode(mode: Int): ConversationJob {
        // The mode only selects a loader when no send, quiz check or conversation id is set. It
        // also decides which check checkQuizCompleted performs.
        this.conversationMode = mode
        return this
    }

    /**
     * Setting this routes execute to the quiz check instead of any loader, unless a send was also
     * prepared.
     */
    fun setOnQuizResult(callback: ((Boolean) -> Unit)): ConversationJob {
        this.onQuizResult = callback
        return this
    }

    /**
     * Only stores the callback; it does not by itself select a branch in execute.
     */
    fun setOnConversation(callback: ((Conversation?) -> Unit)): ConversationJob {
        this.onConversation = callback
        return this
    }

    /**
     * Sets both the id, which selects loadConversationMessages, and the callback that receives the
     * list.
     */
    fun loadMessages(
        id: String,
        withInitialMessage: Boolean,
        callback: ((List<ConversationMessage>) -> Unit)
    ): ConversationJob {
        this.conversationId = id
        this.onMessages = callback
        this.withInitialMessage = withInitialMessage
        return this
    }

    fun setOnMessages(callback: ((List<ConversationMessage>) -> Unit)): ConversationJob {
        this.onMessages = callback
        return this
    }

    /**
     * A non-null callback here gives the send branch top priority in execute.
     */
    fun prepareSendMessage(
        conversation: Conversation?, message: String,
        callback: ((ConversationMessage) -> Unit)
    ): ConversationJob {
        this.conversation = conversation
        this.message = message
        this.onMessageSent = callback
        return this
    }

    // endregion

    override suspend fun execute(scope: CoroutineScope) {
        // The first matching branch wins. Example: a job configured with both loadMessages and
        // setMode(2) loads the given id and never the dorvovex conversation.
        when {
            onMessageSent != null -> sendMessage()
            onQuizResult != null -> checkQuizCompleted()
            !conversationId.isNullOrEmpty() -> loadConversationMessages()
            conversationMode == 2 -> loadDorvovexConversation()
            conversationMode == 3 -> loadTrainingAiConversation()
            else -> loadPoiConversation()
        }
    }
}
