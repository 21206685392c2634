/*
 * Lets the user browse and delete AI-related profile data. Tapping a category row runs an
 * AiPrivacyJob that fills the OptionListAdapter with conversations, summaries, meals or likes, and
 * posts a header command to the shared ProfileEditViewModel for each screen. The adapter's mode is
 * the state that drives everything. In mode 0, a row action removes a whole category after
 * confirmation. Kinds 1 and 4 to 6 switch the list to the mode of the same number, and kinds 2 and
 * 3 open a chat inside frameLayout. Back presses read the mode to close an open chat or reset the
 * list, and every handler reaches the adapter through a nullable field, so nothing touches the
 * list before onViewCreated sets it.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import adapters2.RecyclerAdapterController
import app.extensions.showLongToast
import app.profile.edit.OptionListAdapter
import app.profile.edit.OptionListAdapter.OptionItem
import app.profile.edit.OptionListAdapter.OptionViewHolder
import app.profile.field.ProfileField
import app.util.ViewUtils2
import de.lorletec.R
import de.lorletec.core.jobs.privacy.AiPrivacyJob
import de.lorletec.databinding.ActivityEditProfileBasicBinding
import de.lorletec.databinding.FragmentFoodplanChatBinding
import de.lorletec.ui.base.AttachingFragment
import de.lorletec.ui.dialog.ConfirmationDialog
import de.lorletec.ui.messages.ChatMessagesPresenter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import de.lorletec.view.Activatable

class PrivacySettingsFragment : AttachingFragment<ActivityEditProfileBasicBinding>(), OptionListAdapter.OptionItemListener,
    Activatable {

    /**
     * Scoped to the host activity, so header commands posted here go to the view model instance
     * the activity holds rather than one owned by this fragment.
     */
    private val viewModel: ProfileEditViewModel by activityViewModels()

    private var adapter: OptionListAdapter? = null
    /**
     * Created in onViewCreated to tie the adapter to binding.recyclerView; the fragment keeps it
     * but does not call it again.
     */
    private var adapterHelper: RecyclerAdapterController<OptionItem, OptionViewHolder?>? = null

    /**
     * Returns true when the press was consumed. Outside modes 2 and 3, resetMode() decides, and
     * the privacy title header is restored only when it returns true. A null adapter also lands in
     * that branch, because null != 3, and then returns false.
     */
    override fun handleBackPress(): Boolean {
        if (adapter?.mode != 3 && adapter?.mode != 2) {
            val h = adapter?.resetMode() ?: false
            if (h) {
                viewModel.postCommand(ProfileField.header, false, getString(R.string.settings_privacy_ai_title))
            }
            return h
        }

        // leave the opened chat and go back to the list
        adapter?.applyMode(1)
        viewModel.postCommand(ProfileField.header, false, getString(R.string.task_type_activity))
        // Undoes showChat: the list comes back and the chat container is hidden.
        binding?.recyclerView?.let { ViewUtils2.show(it) }
        binding?.frameLayout?.let { ViewUtils2.hide(it) }
        return true
    }

    /**
     * Routes a tapped row by kind, and kinds outside 1 to 6 do nothing. For list kinds,
     * showContent raises the progress bar at once, and the job end callback calls showLoading to
     * bring the list back.
     */
    override fun onItemClick(item: OptionItem) {
        when (item.kind) {
            1 -> {
                viewModel.postCommand(ProfileField.header, false, getString(R.string.task_type_activity))
                showContent()

                // The conversations the job returns replace the adapter items under mode 1, which
                // is the mode handleBackPress falls back to after a chat closes; an error message
                // is shown as a long toast.
                AiPrivacyJob(this)
                    .setOnConversations { list -> adapter?.applyModeWithItems(1, list) }
                    .withJobEndCallback { showLoading() }
                    .withUiErrorCallback { error, message -> showLongToast(context, message) }
                    .run()
            }
            2, 3 -> {
                viewModel.postCommand(ProfileField.header, false, getString(R.string.settings_privacy_ai_chats))
                // The mode must be set before the chat opens, because handleBackPress() relies on modes 2
                // and 3 to route back to the list.
                adapter?.mode = item.kind
                showChat(item)
            }
            4 -> {
                viewModel.postCommand(ProfileField.header, false, getString(R.string.profile_tab_overview))
                showContent()

                AiPrivacyJob(this)
                    .setOnSummaries { list -> adapter?.applyModeWithItems(4, list) }
                    .withJobEndCallback { showLoading() }
                    .withUiErrorCallback { error, message -> showLongToast(context, message) }
                    .run()
            }
            5 -> {
                viewModel.postCommand(ProfileField.header, false, getString(R.string.foodplan_chat_header))
                showContent()

                AiPrivacyJob(this)
                    .setOnMeals { list -> adapter?.applyModeWithItems(5, list) }
                    .withJobEndCallback { showLoading() }
                    .withUiErrorCallback { error, message -> showLongToast(context, message) }
                    .run()
            }
            6 -> {
                viewModel.postCommand(ProfileField.header, false, getString(R.string.feed_tab_likes))
                showContent()

                AiPrivacyJob(this)
                    .setOnLikes { list -> adapter?.applyModeWithItems(6, list) }
                    .withJobEndCallback { showLoading() }
                    .withUiErrorCallback { error, message -> showLongToast(context, message) }
                    .run()
            }
        }
    }

    /**
     * Handles a row's action button. In mode 0 it removes everything of the item's kind after
     * confirmation; otherwise it removes one entry, identified by the item title, for kinds 2 to
     * 6.
     */
    override fun onItemAction(position: Int, item: OptionItem) {
        if (adapter?.mode == 0) {
            // show confirmation...
            ConfirmationDialog.showConfirmation(context, 0, R.string.delete_record_warning,
                object : ConfirmationDialog.ConfirmationCallback {
                override fun onConfirmed() {
                    // header_mini is set to true while the removal job runs and back to false by
                    // the job end callback.
                    viewModel.postCommand(ProfileField.header_mini, true)

                    AiPrivacyJob(this@PrivacySettingsFragment)
                        .requestRemoveAll(item.kind) {
                            if (debug) Log.d("DBG", "onRemoveClicked: removed all")
                            // Every row is redrawn, because the whole category was removed.
                            adapter?.notifyDataSetChanged()
                        }
                        .withJobEndCallback {
                            viewModel.postCommand(ProfileField.header_mini, false)
                        }
                        .withUiErrorCallback { error, message ->
                            showLongToast(
                                context,
                                message
                            )
                            adapter?.notifyDataSetChanged()
                        }
                        .run()
                }

                override fun onCancelled() {
                    // Only the tapped row is redrawn, so it shows its state from before the
                    // action.
                    adapter?.notifyItemChanged(position)
                }
            })

            return
        }

        // Single-entry removal for summaries, meals and likes; the title is the identifier, and
        // title!! throws if it is null.
        if (item.kind == 5 ||
                item.kind == 4 ||
                item.kind == 6) {

            viewModel.postCommand(ProfileField.header_mini, true)

            AiPrivacyJob(this)
                .requestRemoveActivity(item.title!!) {
                    // After the removal succeeds, the adapter is passed the same title through
                    // selectItemByTitle.
                    adapter?.selectItemByTitle(item.title)
                }
                .withJobEndCallback {
                    viewModel.postCommand(ProfileField.header_mini, false)
                }
                .withUiErrorCallback { error, message ->
                    showLongToast(
                        context,
                        message
                    )
                    // Rows are redrawn on failure as well, so the list matches the adapter data.
                    adapter?.notifyDataSetChanged()
                }
                .run()
            return
        }

        // Kinds 2 and 3 remove one conversation by title, following the same header and error
        // handling as the branch above.
        if (item.kind == 3 || item.kind == 2) {

            viewModel.postCommand(ProfileField.header_mini, true)

            AiPrivacyJob(this)
                .requestRemoveConversation(item.title!!) {
                    adapter?.selectItemByTitle(item.title)
                }
                .withJobEndCallback {
                    viewModel.postCommand(ProfileField.header_mini, false)
                }
                .withUiErrorCallback { error, message ->
                    showLongToast(
                        context,
                        message
                    )
                    adapter?.notifyDataSetChanged()
                }
                .run()
        }
    }

    override fun getScreenName(): String {
        return "AI profiling privacy"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Not attached here; the container adds the root view itself.
        binding = ActivityEditProfileBasicBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = OptionListAdapter(this)
        // binding!! assumes createBinding has already run, which the base class is expected to
        // ensure before onViewCreated.
        val rv = binding!!.recyclerView
        adapterHelper = RecyclerAdapterController(rv, adapter!!)
    }

    /**
     * Runs before a job starts: the progress bar shows and the list becomes invisible while
     * keeping its layout space.
     */
    private fun showContent() {
        binding?.progressBar?.let { ViewUtils2.show(it) }
        binding?.recyclerView?.let { ViewUtils2.makeInvisible(it) }
    }

    /**
     * Runs at job end: it reverses showContent by hiding the progress bar and showing the list.
     */
    private fun showLoading() {
        binding?.progressBar?.let { ViewUtils2.hide(it) }
        binding?.recyclerView?.let { ViewUtils2.show(it) }
    }

    private fun showChat(item: OptionItem) {
        // the chat id is required to load the conversation
        if (item.title == null) {
            showLongToast(context, "No chat id")
            return
        }

        binding?.recyclerView?.let { ViewUtils2.hide(it) }
        binding?.frameLayout?.let { ViewUtils2.show(it) }

        // The chat view is attached straight into frameLayout, after any earlier chat view is
        // removed from it.
        binding?.frameLayout?.removeAllViews()
        // attachToParent is true, so the chat root is already inside frameLayout when the binding
        // is returned.
        val chatBinding = FragmentFoodplanChatBinding.inflate(layoutInflater, binding?.frameLayout, true)
        // For kind 2, the subtitle is written into emptyTop and the empty view is hidden; kind 3
        // leaves both as inflated.
        if (item.kind == 2) {
            chatBinding.emptyTop.text = item.subtitle
            ViewUtils2.hide(chatBinding.empty)
        }

        // The presenter writes into the new chat's list and message views, and it receives the
        // item kind; loadConversation takes the title as the chat id, which was checked for null
        // above.
        val presenter =
            ChatMessagesPresenter(
                this,
                chatBinding.list,
                chatBinding.message,
                item.kind
            )
        presenter.loadConversation(item.title!!)
    }

    companion object {
        /**
         * Logging in onItemAction happens only when this is true.
         */
        val debug = false
    }
}
