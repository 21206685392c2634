package de.lorletec.ui.messages.adapters;

import app.contract.Callback;

import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import adapters2.RecyclerAdapterController.BaseListAdapter;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.ui.ThemeManager;
import app.image.ConversationUtils;
import app.image.MediaImageUrls;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;
import app.model3.OnlineStatus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.view.CollageView;
import de.lorletec.view.WeakDrawableImageSpan;

import java.util.ArrayList;
import java.util.List;

import country.CountryProvider;
import androidx.appcompat.content.res.AppCompatResources;
import swipe.SwipeableHolder;

/**
 * Lists conversations. When showBotChat is set, every list handed in gets a bot conversation at
 * index 0.
 */
public class ConversationAdapter extends BaseListAdapter<Conversation, ConversationAdapter.ConversationViewHolder> {
    private final Drawable onlineIndicator;
    private final Drawable offlineIndicator;
    private final Drawable videoCallIndicator;
    private final boolean showOnlineStatus;
    private final ColorStateList defaultTextColor;
    private final ColorStateList botTextColor;
    private final ColorDrawable defaultBackground;
    private final ColorDrawable botBackground;
    private final boolean showBotChat;

    CountryProvider dateFormatter;
    ThemeManager layoutConfig;
    ImageLoader imageLoader;
    /**
     * The activity that shows this adapter.
     */
    private final Activity activity;
    private final RequestManager glideManager;
    private final String userId;
    private final Callback<Integer> successCallback;
    private ImageSpan muteSpan;

    public ConversationAdapter(FragmentActivity activity, String userId, boolean showBotChat, int botChatColor, Callback<Integer> successCallback) {
        super(R.layout.item_conversation);
        this.activity = activity;
        this.glideManager = Glide.with(activity);
        // Injection fills dateFormatter, layoutConfig and imageLoader, so it must run before
        // layoutConfig is read below.
        AdapterBinder.injectWithActivity(this, activity);
        this.userId = userId;
        this.successCallback = successCallback;

        onlineIndicator = ContextCompat.getDrawable(activity, R.drawable.ic_status_online);
        offlineIndicator = ContextCompat.getDrawable(activity, R.drawable.ic_status_offline);
        if (layoutConfig.isThemeEnabled()) {
            videoCallIndicator = ViewUtils.tintDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_video_call), layoutConfig.secondaryColor);
        } else {
            videoCallIndicator = ViewUtils.getDrawableWithColor(R.drawable.ic_video_call, activity, botChatColor);
        }
        // The quizme app type never shows the online dot. The video call indicator is not affected
        // by this flag.
        showOnlineStatus = BaseApp.getAppVariant() != BaseApp.AppVariant.quizme;
        this.showBotChat = showBotChat;

        defaultTextColor = ContextCompat.getColorStateList(activity, R.color.body_text);
        botTextColor = ContextCompat.getColorStateList(activity, R.color.text_blue);
        defaultBackground = new ColorDrawable(ContextCompat.getColor(activity, R.color.chat_background));
        botBackground = new ColorDrawable(botChatColor);
    }

    /**
     * Only the first conversation with this id is changed. A redraw is requested only when the
     * flag actually changes.
     */
    public void updateMuted(String conversationId, Boolean muted) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            Conversation c = items.get(i);
            if (c.getId().equals(conversationId)) {
                if (c.muted != muted) {
                    c.muted = muted;
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Tries to update one member's status.
     */
    public void updateMemberStatus(String memberId, OnlineStatus status) {
        // Unlike the other lookups, this keeps scanning, so every matching conversation is updated
        // and redrawn.
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Conversation c = items.get(i);
            // 1-1 chat -> find member and set status -> notify
            List<Profile> profiles = c.getMemberProfiles();
            // Only conversations with one or two member profiles are touched. Larger groups show
            // no per-member status.
            if (!EmptyUtils.isEmptyCollection(profiles) && profiles.size() <= 2) {
                for (Profile p : profiles) {
                    if (p.getId().equals(memberId)) {
                        p.setStatus(status);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void replaceItem(Conversation conversation) {
        // Input that is null or has no id is ignored. Otherwise the first item with the same id is
        // replaced.
        if (conversation == null || conversation.getId() == null || items == null) return;
        for (int i = 0; i < items.size(); i++) {
            Conversation c = items.get(i);
            if (conversation.getId().equals(c.getId())) {
                items.set(i, conversation);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void setItemsNotify(List<Conversation> items, boolean notify) {
        // Every list goes through the bot step, so the bot row cannot be lost when the list is
        // replaced.
        super.setItemsNotify(prependBotConversation(items), notify);
    }

    /**
     * Prepends the bot conversation.
     */
    private List<Conversation> prependBotConversation(List<Conversation> items) {
        // Modifies the given list in place, so it must support remove and add. When showBotChat is
        // off, the list is returned unchanged.
        if (!showBotChat) {
            return items;
        }

        Conversation botConversation = null;

        if (items == null) {
            // A null list becomes a new list holding only the bot conversation.
            items = new ArrayList<>();
        } else {
            // A bot entry already in the list is taken out and reused, so it can be put back at
            // the top rather than left at its old position.
            botConversation = CollectionUtils.removeLastMatching(items, new CollectionUtils.Matcher2<Conversation>() {
                @Override
                public boolean compareTo(Conversation conv) {
                    return isBotConversation(conv);
                }
            });
        }

        // Add default
        if (botConversation == null) {
            botConversation = createBotConversation();
        }

        // Runs on both the reused and the newly created entry, so the title is always this text.
        botConversation.title = "Hi, I'm Ailean!"; // FIXME: this is not localizable

        // Add to top
        items.add(0, botConversation);
        return items;
    }

    /**
     * The id doubles as the poi id. isBotChat is what bindValue and the list logic use to
     * recognise this entry.
     */
    private Conversation createBotConversation() {
        Conversation botConversation = new Conversation();
        botConversation._id = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423";
        botConversation.setPoiId(botConversation._id);
        botConversation.isBotChat = true;
        return botConversation;
    }

    private static boolean isBotConversation(Conversation conversation) {
        return conversation.isBotChat;
    }

    /**
     * While auto-notify is off the list takes no live updates.
     */
    public boolean isPaused() {
        return !autoNotify;
    }

    /**
     * Removes the first match and reports the index it had before removal.
     */
    public void removeConversation(String conversationId) {
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Conversation c = items.get(i);
            if (c.getId().equals(conversationId)) {
                items.remove(c);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Tries to update the last message and the unread count for a {@link UserActivity}.
     */
    public int applyActivity(UserActivity activity) {
        if (EmptyUtils.isEmptyCollection(items)) return -1;
        final String targetId = activity.getTargetId();
        if (EmptyUtils.isEmptyString(targetId)) return -1;

        for (int i = 0; i < items.size(); i++) {
            Conversation c = items.get(i);
            if (c.getId().equals(targetId)) {
                c.lastMessageDate = activity.getLatestDate();
                // A hidden message only moves the date forward. Unread count and preview stay as
                // they were.
                if (!activity.isHiddenMessage()) {
                    c.unreadCount++;
                    c.lastMessageText = activity.getBody();
                    c.hasImage = activity.getMedia() != null && activity.getMedia().getPhoto() != null;
                }

                // move to top
                items.remove(i);
                items.add(0, c);
                return i;
            }
        }
        return -1;
    }

    public class ConversationViewHolder extends BindableViewHolder<Conversation> implements SwipeableHolder {
        private final ViewGroup container;
        private final TextView title;
        private final ImageView avatar;
        private final TextView time;
        private final TextView lastMessage;
        private final TextView unreadBadge;
        private final ImageView onlineStatus;
        private final CollageView collage;

        @Keep
        public ConversationViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            avatar = itemView.findViewById(R.id.avatar);
            collage = itemView.findViewById(R.id.collage);
            time = itemView.findViewById(R.id.time);
            lastMessage = itemView.findViewById(R.id.last_message);
            unreadBadge = itemView.findViewById(R.id.nr_unread);
            onlineStatus = itemView.findViewById(R.id.online_status);
            container = itemView.findViewById(R.id.container);

            avatar.setOnClickListener(v -> onAvatarClick(v));
            itemView.findViewById(R.id.action_remove).setOnClickListener(v -> onActionClick(v));

            container.setOnClickListener(createClickListener(this));

            if (layoutConfig.isThemeEnabled()) {
                ViewUtils.setBadgeColor(layoutConfig.secondaryColor, unreadBadge);
            }
        }

        private void onAvatarClick(View view) {
            openProfile();
        }

        private void onActionClick(View view) {
            notifyAction();
        }

        private void openProfile() {
            Conversation conversation = items.get(getAdapterPosition());
            // Only one-to-one chats open a profile. Tapping a group avatar does nothing.
            if (conversation.isOneToOneType()) {
                Profile profile = ConversationUtils.findOtherProfile(conversation.getMemberProfiles(), userId);
                BaseProfileActivity.openProfile(activity, profile, userId);
            }
        }

        private void notifyAction() {
            if (successCallback != null) {
                // The remove action only passes the row position on. The callback decides what
                // happens.
                successCallback.onSuccess(getAdapterPosition());
            }
        }

        /**
         * The avatar and the collage share one spot. INVISIBLE keeps that spot's size. With no
         * profiles, both are hidden.
         */
        private void bindCollage(List<Profile> otherProfiles) {
            avatar.setVisibility(View.INVISIBLE);
            if (!EmptyUtils.isEmptyCollection(otherProfiles)) {
                collage.setProfilesAvatars(otherProfiles);
                collage.setVisibility(View.VISIBLE);
                collage.setBackgroundColor(Color.WHITE);
            } else {
                collage.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public boolean isSwipeable() {
            // disable swipe for bot conversation
            return !(showBotChat && getBindingAdapterPosition() == 0);
        }

        @Override
        public View getBackgroundView() {
            return container;
        }

        @Override
        public View getForegroundView() {
            return itemView;
        }

        @Override
        public void bindValue(Conversation conversation) {
            itemView.setTag(conversation.getId());
            String titleText = null;

            if (conversation.isBotChat) {
                collage.setVisibility(View.INVISIBLE);
                avatar.setVisibility(View.VISIBLE);
                unreadBadge.setVisibility(View.GONE);
                onlineStatus.setVisibility(View.GONE);
                title.setText(conversation.title);

                if (conversation.lastMessageDate != null) {
                    time.setVisibility(View.VISIBLE);
                    time.setText(dateFormatter.format(conversation.lastMessageDate));
                } else {
                    time.setVisibility(View.GONE);
                }

                avatar.setImageResource(R.drawable.ic_logo);
                lastMessage.setText(R.string.bot_lastmessage);
                lastMessage.setTextColor(botTextColor);
                container.setBackground(botBackground);
            } else {
                // Holders are recycled, so a bot row's colour and background must be reset. The
                // background is only reset together with the text colour, so the two must always
                // be changed together.
                if (!lastMessage.getTextColors().equals(defaultTextColor)) {
                    lastMessage.setTextColor(defaultTextColor);
                    container.setBackground(defaultBackground);
                }

                List<Profile> profiles = conversation.getMemberProfiles();
                Profile other = null;

                // Bind title and avatar
                if (conversation.isGroup()) {
                    // A group with its own thumbnail shows it. Otherwise a collage of member
                    // avatars is shown.
                    String avatarImage = conversation.getThumb(imageLoader.thumbWidth);
                    if (!EmptyUtils.isEmptyString(avatarImage)) {
                        collage.setVisibility(View.INVISIBLE);
                        avatar.setVisibility(View.VISIBLE);
                        imageLoader.loadIntoManager(glideManager, avatarImage, avatar);
                    } else {
                        bindCollage(profiles);
                    }

                    // Display the title of the group chat/topic
                    if (EmptyUtils.isEmptyString(conversation.getTitle())) {
                        titleText = ConversationUtils.getConversationTitle(profiles, userId);
                    } else {
                        titleText = conversation.getTitle();
                    }
                } else {
                    collage.setVisibility(View.INVISIBLE);
                    avatar.setVisibility(View.VISIBLE);
                    // One-to-one chat or group chat for a reference
                    // Find the other user and display his name. If there is an attached poi, display its title instead
                    // decide what title to show
                    Poi referencesPoi = conversation.getReferencesPoi();
                    other = ConversationUtils.findOtherProfile(profiles, userId);
                    if (referencesPoi != null) {
                        if (other != null) {
                            // This overwrites the member's media with the poi media. The private
                            // fallback avatar below then shows the poi image, and the shared
                            // Profile object keeps that media.
                            other.setMedia(referencesPoi.getMedia());
                        }
                        titleText = referencesPoi.getTitle();
                    } else if (EmptyUtils.isEmptyString(conversation.getTitle())) {
                        titleText = ConversationUtils.getConversationTitle(profiles, userId);
                    } else {
                        titleText = conversation.getTitle();
                    }

                    // decide what image to show
                    String avatarImage = conversation.getThumb(imageLoader.thumbWidth);
                    if (!EmptyUtils.isEmptyString(avatarImage)) {
                        imageLoader.loadIntoManager(glideManager, avatarImage, avatar);
                    } else if (other == null) {
                        // group
                        imageLoader.loadIntoManager(glideManager, null, avatar);
                    } else {
                        // private
                        avatarImage = MediaImageUrls.getCachedContainerImageUrlBySize(other.getMedia(),
                                other.getId(), imageLoader.thumbWidth);
                        imageLoader.loadIntoManager(glideManager, avatarImage, avatar);
                    }
                }

                // If conversation is muted show additionally the mute icon
                if (conversation.muted) {
                    // One span is created lazily and shared by all rows. Its size comes from the
                    // title text size at the first muted bind.
                    if (muteSpan == null) {
                        Drawable drawable = ViewUtils.getDrawableWithColorFilter(R.drawable.ic_mute, R.color.darkGreyBalticSea, itemView.getContext());
                        int textSize = (int)title.getTextSize();
                        drawable.setBounds(0, 0, textSize, textSize);
                        muteSpan = new WeakDrawableImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                    }
                    SpannableStringBuilder fullText = new SpannableStringBuilder(titleText);
                    fullText.append("  ");
                    // The span covers only the second appended space, leaving the first as a gap.
                    // Example: "Team" has length 4, so the text becomes "Team  " and the icon
                    // replaces index 5.
                    fullText.setSpan(muteSpan, titleText.length() + 1, titleText.length() + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    title.setText(fullText);
                } else {
                    title.setText(titleText);
                }
                // A count of 0 hides the badge. Any other value is shown as is.
                if (conversation.unreadCount == 0) {
                    unreadBadge.setVisibility(View.GONE);
                } else {
                    unreadBadge.setVisibility(View.VISIBLE);
                    unreadBadge.setText(Integer.toString(conversation.unreadCount));
                }

                // last update date
                if (conversation.lastMessageDate != null) {
                    // TODO: format time by now - time < 7days -> Mon .. Sun
                    if (conversation.hasImage) {
                        lastMessage.setText(R.string.conversation_lastmessage_media);
                    } else {
                        lastMessage.setText(conversation.lastMessageText);
                    }
                    time.setVisibility(View.VISIBLE);
                    time.setText(dateFormatter.format(conversation.lastMessageDate));
                } else {
                    lastMessage.setText(R.string.conversation_lastmessage_empty);
                    time.setVisibility(View.GONE);
                }

                // online status of the other member
                if (other != null) {
                    if (other.isOnline()) {
                        onlineStatus.setImageDrawable(onlineIndicator);
                    } else {
                        onlineStatus.setImageDrawable(offlineIndicator);
                    }
                    onlineStatus.setVisibility(showOnlineStatus ? View.VISIBLE : View.GONE);
                } else if (conversation.is_video_call) {
                    onlineStatus.setVisibility(View.VISIBLE);
                    onlineStatus.setImageDrawable(videoCallIndicator);
                } else {
                    onlineStatus.setVisibility(View.GONE);
                }
            }
        }
    }
}
