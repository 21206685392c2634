/*
 * Full-screen dialog that lets the user pick chat recipients, set a new group chat's name and
 * image, or edit the members of an existing conversation. In onCreate, the arguments from
 * showChooser or the saved state set the mode, owner id, conversation and video-call flag, and the
 * conversation's profiles without the owner become members. Typing in the search field goes
 * through setSearchText, which debounces a QueryFriendsJob on a main-thread Handler, and the
 * ProfileNamesRequest event that follows fills the member adapter. The done button runs
 * submitSelection: with a listener and the owner, it compares the selection with members and
 * dispatches ConversationMembersUpdateJob; otherwise it starts a one-to-one chat or switches to
 * MODIFY, where updateViewState shows the group name and image views. Back from MODIFY returns to
 * NEW with the member adapter, and any other back dismisses.
 */
package de.lorletec.ui.messages;

import app.api.request2.ProfileNamesRequest;

import app.prefs.PreferenceStore;

import app.util.AndroidUtils;
import app.util.SimpleTextWatcher;
import app.util.ViewUtils;
import app.util.EmptyUtils;
import app.util.BitmapUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upload2.StreamType;

import app.core.ui.ThemeManager;

import de.lorletec.R;
import de.lorletec.core.jobs.conversation.ConversationMembersUpdateJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentDialogChatChooserBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.SessionEventActivity;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;

import app.image.ImageUtils;

import adapters2.RecyclerAdapterController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.content.res.AppCompatResources;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("WeakerAccess")
public class ChatChooserDialogFragment extends SessionEventActivity<FragmentDialogChatChooserBinding> {

    /**
     * Bundle keys written by showChooser and onSaveInstanceState and read back in onCreate, so
     * arguments and saved state restore the dialog the same way.
     */
    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_VIDEO_CALL = "EXTRA_VIDEO_CALL";
    /**
     * Debounce for typed text: scheduleSearch waits this long after the latest change before
     * running searchRunnable, and a newer change cancels the pending run.
     */
    private static final long DELAY_MILLIS = 500;
    private static final String PARAM_OWNER = "owner";
    private static final String PARAM_GROUP_CHAT = "conversation";

    private static final String TAG = "chat_chooser_tag";

    /**
     * Gets the added and removed profiles from submitSelection. When it is null, the done button
     * starts a chat instead of updating members. It is set by showChooser or, after recreation,
     * taken from the activity in onCreate.
     */
    private ChatChooserDialogFragment.MembersChangedListener listener;


    /**
     * NEW picks recipients. MODIFY shows the group name, image and chosen members. GROUP_GIF
     * searches with the conversation's non-owner members handed to the adapter as
     * excludedProfiles. MEMBERS lists the conversation's members without a search.
     */
    @IntDef({Type.NEW, Type.MODIFY, Type.GROUP_GIF, Type.MEMBERS})
    public @interface Type {
        int NEW = 0;
        int MODIFY = 1;
        int GROUP_GIF = 2;
        int MEMBERS = 3;
    }

    /**
     * Package-private so ChatChooserFieldSetter can assign it. It colours the done button in
     * bindSettings and configures the image picker.
     */
    ThemeManager chatTheme;

    PreferenceStore eventTracker;

    /**
     * Created once, on the main looper, by the first scheduleSearch that can search. Every later
     * call first removes the pending searchRunnable.
     */
    private Handler handler;
    /**
     * Latest text from the search field. Null or empty sends an empty query.
     */
    private CharSequence searchText;
    /**
     * Null means the group step has not been set up. goBack resets it, so the next switch to
     * MODIFY rebuilds it on the current selectedMembers.
     */
    private GroupCreateAdapter groupAdapter;
    private MemberSelectionAdapter memberAdapter;
    private RecyclerAdapterController<Profile, GroupCreateAdapter.ViewHolder> selectionHelper;

    /**
     * Group image chosen in the picker and passed to startChat. It stays null when the user picks
     * none.
     */
    private Image image;
    /**
     * Placeholder avatar, built once in showGroupMode and reused on every later return to MODIFY.
     */
    private Bitmap groupBitmap;

    private int mode;
    private boolean isVideoCall;

    /**
     * Filled only in GROUP_GIF mode, keyed by profile id. In every other mode it stays null.
     */
    private HashMap<String, Profile> excludedProfiles;
    /**
     * The conversation's member profiles without the owner, or null when there is no conversation.
     * submitSelection compares the selection with this list.
     */
    private ArrayList<Profile> members;
    /**
     * In MEMBERS and MODIFY it starts as a copy of members. In NEW, the done button replaces it
     * with the adapter's selection. The group adapter shows this list, and removeMember edits it.
     */
    private ArrayList<Profile> selectedMembers;

    /**
     * Width of the touch zone at the right edge of the search field that counts as a tap on the
     * clear icon.
     */
    private int clearIconWidth;
    private Drawable clearIcon;

    private String ownerId;
    private Conversation conversation;

    /**
     * Runs on the main thread. It dispatches nothing if the fragment is detached or its activity
     * is gone or finishing, so a debounce that fires after the dialog closes has no effect.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                dispatch(new QueryFriendsJob(EmptyUtils.isEmptySequence(searchText) ? "" : searchText.toString(), sessionId));
            }
        }
    };

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getTheme() {
        return R.style.LEAS_Theme_Clean_InputDialog_FullScreen;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature only works before the window gets content, so it is called straight after
        // the dialog is created.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // keine Überschrift
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // resize the layout for the keyboard
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    /**
     * Called after every text change and after the clear tap. It attaches clearIcon as the right
     * drawable only while the field holds text.
     */
    public void updateClearIcon() {
        // gibt es Text im Feld?
        if (EmptyUtils.isEmptyString(binding.secondEditText.getText().toString())) {
            // nein, kein Icon
            binding.secondEditText.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables uses the drawable's own bounds, which is why onViewCreated
            // gives clearIcon 18 dp square bounds first.
            binding.secondEditText.setCompoundDrawables(null, null, clearIcon, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The text watcher calls setSearchText after every edit, including the programmatic clear
        // in onSearchTouch.
        binding = FragmentDialogChatChooserBinding.inflate(inflater, container, false);
        binding.avatarImage.setOnClickListener(this::onImageClick);
        binding.secondTextView.setOnClickListener(this::onBackClick);
        binding.thirdTextView.setOnClickListener(this::onDoneClick);
        binding.secondEditText.setOnTouchListener(this::onSearchTouch);

        binding.secondEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                setSearchText(s);
            }
        });
    }

    private void onImageClick(View v) {
        showImagePicker();
    }

    private void onBackClick(View v) {
        goBack();
    }

    private void onDoneClick(View v) {
        submitSelection();
    }

    /**
     * Without a conversation the answer is always true. With one, only GROUP_GIF and MEMBERS allow
     * selection. For example, MODIFY or NEW with a conversation gives false, which hides search
     * and done in onViewCreated.
     */
    private boolean canSelectMembers() {
        if (conversation != null) {
            return mode == Type.GROUP_GIF || mode == Type.MEMBERS;
        } else {
            // only new
            return true;
        }
    }

    /**
     * Runs once per group setup; goBack clears the adapter so the next setup builds it again. The
     * group adapter is built on the selectedMembers list current at that moment,
     * and a tap on a row removes that member.
     */
    private void initGroupAdapter() {
        // already initialized
        if (groupAdapter != null) return;

        groupAdapter = new GroupCreateAdapter(getContext(), selectedMembers);
        RecyclerView recyclerView = binding.recyclerView;
        selectionHelper = new RecyclerAdapterController<>(recyclerView, groupAdapter, false, false);
        selectionHelper.setOnItemClickListener(this::removeMember);
    }

    /**
     * True only with a conversation, a non-empty ownerId and a conversation owner equal to it. It
     * guards the member-update branch of submitSelection.
     */
    private boolean isOwner() {
        return conversation != null && !EmptyUtils.isEmptyString(ownerId) && conversation.getOwner().equals(ownerId);
    }

    /**
     * Edits the same list the group adapter was built on and refreshes the count label. For
     * example, 3 selected becomes a count of 2 after one tap.
     */
    private void removeMember(Profile member, int pos, View view, RecyclerView.ViewHolder vh) {
        selectedMembers.remove(member);
        binding.fourthTextView.setText(getString(R.string.member_multiple) + ": " + selectedMembers.size());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // MODIFY without a conversation gets no member adapter here. scheduleSearch(0) loads the
        // first list without waiting for the debounce.
        if (mode == Type.NEW || mode == Type.GROUP_GIF || mode == Type.MEMBERS || conversation != null) {
            // The adapter gets the selection flag, members (null without a conversation),
            // excludedProfiles (null outside GROUP_GIF) and the mode.
            memberAdapter = new MemberSelectionAdapter(getActivity(), canSelectMembers(), members, excludedProfiles, mode);
            // Attaches memberAdapter to the list. goBack repeats this to swap it back in after the
            // group step.
            new RecyclerAdapterController<>(binding.recyclerView, memberAdapter);
        }
        AndroidUtils.showSoftInput(getContext(), binding.secondEditText);
        scheduleSearch(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is not kept when the system recreates the dialog; the chat that showed it
        // for its conversation is the listener.
        if (listener == null && getActivity() instanceof MembersChangedListener) {
            listener = (MembersChangedListener) getActivity();
        }
        // Saved state takes precedence over the arguments. Both carry the same keys, because
        // onSaveInstanceState writes exactly those onCreate reads.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            mode = args.getInt(EXTRA_MODE);
            ownerId = args.getString(PARAM_OWNER);
            //noinspection ConstantConditions
            conversation = args.getParcelable(PARAM_GROUP_CHAT);
            isVideoCall = args.getBoolean(EXTRA_VIDEO_CALL, false);
            // Without a conversation, members and selectedMembers stay null, and the dialog works
            // only with search results.
            if (conversation != null) {
                members = new ArrayList<>();
                // erstmal alle Member
                members.addAll(conversation.getMemberProfiles());

                // Outside GROUP_GIF, only the first profile whose id matches ownerId is removed,
                // and the loop stops there.
                if (mode != Type.GROUP_GIF) {
                    // Owner nicht anzeigen
                    Iterator<Profile> it = members.iterator();
                    while (it.hasNext()) {
                        Profile p = it.next();
                        if (p.getId().equals(ownerId)) {
                            it.remove();
                            break;
                        }
                    }
                } else {
                    // GROUP_GIF removes every owner match and maps all other members by id. For
                    // example, members A (owner), B and C leave members as [B, C] and
                    // excludedProfiles as {B, C}.
                    excludedProfiles = new HashMap<>(members.size() - 1);

                    Iterator<Profile> it = members.iterator();
                    while (it.hasNext()) {
                        Profile p = it.next();
                        if (p.getId().equals(ownerId)) {
                            // den Owner entfernen
                            it.remove();
                        } else {
                            excludedProfiles.put(p.getId(), p);
                        }
                    }
                }

                // MEMBERS and MODIFY start with every non-owner member selected. It uses a copy, so
                // changes to the selection leave members untouched.
                if (mode == Type.MEMBERS || mode == Type.MODIFY) {
                    selectedMembers = new ArrayList<>(members);
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Results that arrive before memberAdapter exists
     * are dropped. Items are replaced only when showError returns false, and e.value is passed as
     * a raw List.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryFollowersEvent(ProfileNamesRequest e) {
        if (memberAdapter == null) return;
        if (!e.showError(getContext())) {
            memberAdapter.setItems((List) e.value);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PARAM_OWNER, ownerId);
        outState.putParcelable(PARAM_GROUP_CHAT, conversation);
        // Group setup for a new chat keeps no recipients, so it restarts at recipient picking.
        outState.putInt(EXTRA_MODE, mode == Type.MODIFY && conversation == null ? Type.NEW : mode);
        outState.putBoolean(EXTRA_VIDEO_CALL, isVideoCall);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog window fill the screen. It is set
            // in onStart, when the dialog window exists.
            int displayWidth = WindowManager.LayoutParams.MATCH_PARENT;
            int displayHeight = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(displayWidth, displayHeight);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // tinted clear icon for the search field
        clearIcon = ViewUtils.getTintedDrawable(R.drawable.ic_navigation_cancel_gray, R.color.new_green, getContext());

        // Fixed 18 dp bounds, which setCompoundDrawables in updateClearIcon depends on.
        int clearIconSize = AndroidUtils.dpToPixels(getResources(), 18);
        clearIcon.setBounds(0, 0, clearIconSize, clearIconSize);

        // Uses the intrinsic width, not the 18 dp bounds. For example, a right padding of 16 px
        // and an intrinsic width of 48 px make the rightmost 64 px of the field the clear zone.
        clearIconWidth = binding.secondEditText.getPaddingRight() + clearIcon.getIntrinsicWidth();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Hides selection controls when the conversation's members may only be viewed.
        if (!canSelectMembers()) {
            // no done button and no search field
            binding.thirdTextView.setVisibility(View.GONE);
            binding.secondEditText.setVisibility(View.GONE);
        }

        updateViewState();
    }

    @Override
    protected void bindSettings() {
        // The done button is recoloured only when the theme is enabled. Otherwise it keeps the
        // layout's colours.
        if (chatTheme.isThemeEnabled()) {
            //noinspection ConstantConditions
            ViewUtils.setButtonColors(binding.thirdTextView, chatTheme.secondaryColor, chatTheme.buttonTextColor);
        }
    }

    /**
     * Reacts only to ACTION_DOWN. Returning false for every other touch leaves the EditText's
     * normal focus and cursor handling in place.
     */
    private boolean onSearchTouch(View v, MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) return false;

        if (ev.getX() > v.getWidth() - clearIconWidth) {

            // The clear zone acts only on a focused field. Setting the empty text fires the
            // watcher, so setSearchText runs an immediate unfiltered search.
            if (binding.secondEditText.hasFocus()) {
                // clear the search text
                binding.secondEditText.setText("");
                updateClearIcon();

                return true;
            }
        }
        return false;
    }

    private void setSearchText(CharSequence searchText) {
        this.searchText = searchText;
        // Each keystroke restarts the debounce. For example, typing "an" and then "ann" quickly
        // sends one query, 500 ms after the last key.
        scheduleSearch(DELAY_MILLIS);
        // clear icon
        updateClearIcon();
    }

    /**
     * MEMBERS never searches. A search is delayed only when both the delay and the text are
     * non-empty, so the first load and a cleared field query at once.
     */
    private void scheduleSearch(long delayms) {
        // no search in members mode
        if (mode == Type.MEMBERS) return;

        if (canSelectMembers()) {
            if (handler != null) {
                handler.removeCallbacks(searchRunnable);
            } else {
                handler = new Handler(Looper.getMainLooper());
            }

            if (delayms != 0 && !EmptyUtils.isEmptySequence(searchText)) {
                // search after some delay
                handler.postDelayed(searchRunnable, delayms);
            } else {
                // search immediately
                handler.post(searchRunnable);
            }
        } else {
            // canSelectMembers is false only with a conversation, and onActivityCreated builds
            // memberAdapter in that case, so the plain member list is shown without a query.
            memberAdapter.setItems(members);
        }
    }

    /**
     * From MODIFY it returns to recipient picking, restores the member adapter and drops the group
     * adapter so it is rebuilt later. In any other mode it dismisses.
     */
    private void goBack() {
        if (mode == Type.MODIFY) {
            // go back to selection of users
            mode = Type.NEW;
            new RecyclerAdapterController<>(binding.recyclerView, memberAdapter);
            groupAdapter = null;
            updateViewState();
        } else {
            // go back to the activity that called
            dismiss();
        }
    }

    /**
     * The picker lives in the child fragment manager, so it belongs to this dialog. The callback
     * keeps the image for startChat and removes the border showGroupMode put around the
     * placeholder.
     */
    private void showImagePicker() {
        // show the image picker for choosing the group image
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), sessionId)
                .type(StreamType.NO_ACTION_NO_TITLES)
                .configuration(chatTheme)
                .listener(new BaseImageUploadDialogFragment.EmptyImageListener() {
                    @Override
                    public boolean isImageSelected(Image i) {
                        image = i;
                        // reset the borders
                        binding.avatarImage.setBorderWidth(0);
                        // load the selected image and display it
                        ImageUtils.loadImage(getContext(), binding.avatarImage, i);
                        // everything ok
                        return true;
                    }
                })
                .show();
    }

    /**
     * With a listener, only the owner may change members, and the dialog closes either way.
     * Without a listener, done either starts a chat or moves to the group step.
     */
    private void submitSelection() {

        if (listener != null) {
            if (isOwner()) {
                boolean changed = false;
                HashMap<String, Profile> selected;
                // In MEMBERS, the selection is every profile still in the adapter. In other modes,
                // it is the adapter's selectedProfiles map keyed by id.
                if (mode == Type.MEMBERS) {
                    if (memberAdapter.isEmpty2()) {
                        selected = new HashMap<>(0);
                    } else {
                        selected = new HashMap<>(memberAdapter.getItems2().size());
                        for (Profile p : memberAdapter.getItems2()) {
                            selected.put(p.getId(), p);
                        }
                    }
                } else {
                    //noinspection unchecked
                    selected = memberAdapter.selectedProfiles;
                }


                //  gelöscht sind die, die hier fehlen
                if (EmptyUtils.isEmptyMap(selected)) {
                    // An empty selection is rejected with a toast. Nothing is dispatched and the
                    // dialog stays open.
                    Toast.makeText(getContext(), R.string.conversation_min, Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<Profile> add = new ArrayList<>();
                ArrayList<Profile> remove = new ArrayList<>();

                // For example, members {B, C} and selected {C, D} give add [D] and remove [B].
                // Equal sets leave changed false, so no job or callback follows, but the dialog
                // still closes.
                HashSet<String> ids = new HashSet<>(members.size());
                for (Profile p : members) {
                    // not owner anyway
                    ids.add(p.getId());
                }
                // everything in selected that's not there
                for (Map.Entry<String, Profile> e : selected.entrySet()) {
                    if (!ids.contains(e.getKey())) {
                        add.add(e.getValue());
                        changed = true;
                    }
                }

                // everything in ids that's not selected
                for (Profile p : members) {
                    if (!selected.containsKey(p.getId())) {
                        remove.add(p);
                        changed = true;
                    }
                }

                if (changed) {
                    // The job is dispatched first, and the listener then gets the same add and
                    // remove lists.
                    dispatch(new ConversationMembersUpdateJob(conversation.getId(), add, remove, sessionId));

                    listener.onMembersChanged(add, remove);
                }
            }

            dismiss();
        } else {

            // With no listener, MODIFY starts the group chat with the typed name and the possibly
            // trimmed selectedMembers.
            if (mode == Type.MODIFY) {
                // group chat name from the input field
                String groupchatName = binding.firstEditText.getText().toString();
                startChat(groupchatName);
            } else {
                // The adapter's selection must replace selectedMembers before initGroupAdapter,
                // because the group adapter is built on this list.
                selectedMembers = memberAdapter.getSelectedProfiles();
                if (EmptyUtils.isEmptyCollection(selectedMembers)) {
                    // es wurde kein Empfaenger gewaehlt
                    Toast.makeText(getContext(), R.string.conversation_min, Toast.LENGTH_SHORT).show();
                    return;
                } else if (selectedMembers.size() == 1 && !isVideoCall) {
                    startChat(null);
                } else {
                    // use the groupselected as init of the adapter and modify the ui
                    mode = Type.MODIFY;
                    initGroupAdapter();
                    updateViewState();
                }
            }
        }

    }

    /**
     * groupName is null for a one-to-one chat, and image is null if none was picked. The dialog
     * closes after the activity is started.
     */
    private void startChat(String groupName) {

        if (isVideoCall) {
            VideoChat.startWithProfiles(getActivity(), groupName, image, selectedMembers);
        } else {
            ChatActivity.startWithParticipants(getActivity(), groupName, image, selectedMembers);
        }
        dismiss();
    }

    /**
     * A mode outside the four types leaves the views unchanged.
     */
    private void updateViewState() {
        switch (mode) {
            case Type.NEW: {
                // only clean search screen
                showSearchOnlyMode();
                break;
            }

            case Type.MODIFY: {
                // group: name changeable and member list
                showGroupMode();
                break;
            }

            case Type.GROUP_GIF: {
                // member selection with search
                showPickerMode();
                break;
            }

            case Type.MEMBERS: {
                // members of the conversation, no search
                showEmptyState();
                break;
            }
        }
    }

    /**
     * MEMBERS layout: group views and search are hidden, and the list sits below fifthTextView.
     */
    private void showEmptyState() {
        // view for group invisible
        binding.secondEditText.setVisibility(View.GONE);
        binding.firstTextView.setVisibility(View.GONE);
        binding.fourthTextView.setVisibility(View.GONE);
        binding.firstEditText.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);
        binding.firstView.setVisibility(View.GONE);
        binding.secondView.setVisibility(View.GONE);

        binding.secondTextView.setVisibility(View.VISIBLE);

        ((ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams()).topToBottom = R.id.fifthTextView;

        binding.thirdTextView.setText(R.string.no_matches_found);
    }

    /**
     * NEW layout: only the search field and the list, with the list anchored below fifthTextView.
     */
    private void showSearchOnlyMode() {
        // search field for choosing members
        binding.secondEditText.setVisibility(View.VISIBLE);
        // no group view
        binding.firstTextView.setVisibility(View.GONE);
        binding.fourthTextView.setVisibility(View.GONE);
        binding.firstEditText.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);
        binding.firstView.setVisibility(View.GONE);
        binding.secondView.setVisibility(View.GONE);

        ((ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams()).topToBottom = R.id.fifthTextView;

        binding.secondTextView.setText(R.string.enter_name);
        binding.thirdTextView.setText(R.string.some_text_for_select_desc);
    }

    /**
     * MODIFY layout. selectedMembers must be non-null here, because the count reads its size. The
     * placeholder is 20% of the root view's width, so a 1080 px view gives 216 px, and it gets a
     * 12 dp border until an image is picked.
     */
    private void showGroupMode() {
        // no search field
        binding.secondEditText.setVisibility(View.GONE);
        // group view
        binding.firstTextView.setVisibility(View.VISIBLE);
        binding.fourthTextView.setVisibility(View.VISIBLE);
        binding.firstEditText.setVisibility(View.VISIBLE);
        binding.avatarImage.setVisibility(View.VISIBLE);

        if (groupBitmap == null) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_group_person);
            groupBitmap = BitmapUtils.toBitmap(drawable, (int) (0.2F * getView().getWidth()), AndroidUtils.dpToPixels(getResources(), 16));
        }

        binding.avatarImage.setBorderWidth(AndroidUtils.dpToPixels(getResources(), 12));
        binding.avatarImage.setImageBitmap(groupBitmap);

        binding.firstView.setVisibility(View.VISIBLE);
        binding.secondView.setVisibility(View.VISIBLE);

        ((ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams()).topToBottom = R.id.hintText;

        binding.secondTextView.setText(R.string.modify_group_chat);
        binding.thirdTextView.setText(R.string.conversation_name);

        binding.fourthTextView.setText(getString(R.string.member_multiple) + ": " + selectedMembers.size());
    }

    /**
     * GROUP_GIF layout: search and back are visible, and group name, image and count are hidden.
     */
    private void showPickerMode() {
        // no input for groupchatname
        binding.firstTextView.setVisibility(View.GONE);
        binding.fourthTextView.setVisibility(View.GONE);
        binding.firstEditText.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);

        // view for choosing receiver
        binding.secondEditText.setVisibility(View.VISIBLE);
        binding.secondTextView.setVisibility(View.VISIBLE);
        binding.firstView.setVisibility(View.GONE);
        binding.secondView.setVisibility(View.GONE);

        ((ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams()).topToBottom = R.id.fifthTextView;

        binding.secondTextView.setText(R.string.enter_name);
        binding.thirdTextView.setText(R.string.some_text_for_select_desc);
    }

    /**
     * @param fragmentManager FragmentManager
     * @param ownerId         ownerId
     * @param conversation    conversation
     * @param isVideoCall     isVideoCall
     * @param mode            Mode
     * @param analyticsSource Source-Screen
     */
    public static void showChooser(FragmentManager fragmentManager, String ownerId, @Nullable Conversation conversation,
                                   boolean isVideoCall, int mode, String analyticsSource, MembersChangedListener listener) {
        // These keys are the ones read back in onCreate. The listener lives only in the field, not
        // in the arguments; a recreated dialog takes the activity when it is a listener.
        Bundle args = new Bundle();
        args.putParcelable(PARAM_GROUP_CHAT, conversation);
        args.putString(PARAM_OWNER, ownerId);
        args.putBoolean(EXTRA_VIDEO_CALL, isVideoCall);
        args.putInt(EXTRA_MODE, mode);
        args.putString("analytics_screen", analyticsSource);

        ChatChooserDialogFragment fragment = new ChatChooserDialogFragment();
        fragment.setArguments(args);
        // The listener is stored straight into the field before show. It is not part of the
        // arguments, so recreation relies on the activity fallback in onCreate.
        fragment.listener = listener;
        fragment.show(fragmentManager, TAG);
    }

    public static void showNew(FragmentManager fragmentManager, String ownerId, boolean isVideoCall, String analyticsScreen) {
        // Passes no conversation and no listener, so every profile is selectable in NEW mode.
        // onCreate can still adopt the activity as listener.
        showChooser(fragmentManager, ownerId, null, isVideoCall, Type.NEW, analyticsScreen, null);
    }

    /**
     * Called at most once per done tap, and only when the owner's submission added or removed
     * someone.
     */
    public interface MembersChangedListener {

        void onMembersChanged(ArrayList<Profile> added, ArrayList<Profile> removed);
    }
}
