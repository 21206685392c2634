/*
 * Runs a compose screen where the user types a post, attaches picked media and publishes it to the
 * hosting activity. Each text edit goes through updateSuggestions, which looks for an "@" token at
 * a word start and queues an AutoSuggestJob in the background. The job's callback arrives on the
 * EventBus in onAutosuggestEvent and fills the suggestion list. Tapping a suggestion replaces the
 * token with a span. Publishing calls buildWoym, which rewrites mention spans into "@" plus refId
 * text and passes the result to a WoymSubmitListener activity. Dependencies must be injected in
 * onAttach before any other callback reads them.
 */
package app.ui;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.SimpleTextWatcher;
import app.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.core.ui.ThemeManager;

import app.emoji.EmojiPopupController;
import app.prefs.PreferenceStore;
import app.contract.AppConfig;
import app.image2.ImageLoader;
import app.image.ImageUtils;
import app.image.MediaImageUrls;
import app.imagepicker.ImagePicker;
import app.injection.AdapterBinder;
import app.text.TouchableSpan;

import adapters2.RecyclerAdapterController;

import com.birbit.android.jobqueue.JobManager;
import androidx.transition.TransitionManager;
import logging.Logger;

import de.lorletec.R;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.jobs.profile.AutoSuggestJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.databinding.FragmentHomeWhatsOnYourMindBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseFragment2;
import de.lorletec.ui.woym.adapters.SuggestionListAdapter;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageCompat;

import app.text.MentionSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Creates a new woym.
 */
public class WhatsOnYourMindFragment
		extends BaseFragment2<FragmentHomeWhatsOnYourMindBinding> {
	
	private float density;
	/**
	 * Width and height for scaled previews: screen width minus 22 dp on each side, e.g. 1080 px at
	 * density 3 gives 1080 - 132 = 948.
	 */
	private int imageSize;
	
	/**
	 * Package-private so WhatsOnYourMindInjector can assign them during AdapterBinder.inject in
	 * onAttach.
	 */
	EventBus eventBus;
	ThemeManager imagePicker;
	ImageLoader avatarLoader;
	JobManager jobManager;
	PreferenceStore userSession;
	AppConfig accountManager;
	private int mentionColor;
	private int mentionBackgroundColor;
	
	/**
	 * Filled lazily from userSession, by buildWoym only when empty and unconditionally by
	 * showSuggestions.
	 */
	private String profileId;
	/**
	 * From the "EXTRA_PARENT" argument; selects the timeline id in buildWoym and whether the home
	 * item calls onSubmit(null).
	 */
	private String parentScreen;
	
	/**
	 * From the "EXTRA_AVATAR_URL" argument; when null, onStart resolves it from the account
	 * profile.
	 */
	public String avatarUrl;
	// the selected images
	private ArrayList<Image> selectedImages;
	
	/**
	 * Random per fragment instance; sent with every AutoSuggestJob and handed to showErrorIfMatch
	 * when its callback arrives.
	 */
	private String requestId = UUID.randomUUID().toString();
	
	/**
	 * Built once by showSuggestions, which updateSuggestions calls before it queues any job, so it
	 * exists before this fragment's first request returns.
	 */
	private RecyclerAdapterController<AutoSuggest, SuggestionListAdapter.SuggestionViewHolder>
			suggestionView;
	/**
	 * Holds the requested state, set at once rather than after the fade, so repeated calls to
	 * setSuggestionsVisible become no-ops.
	 */
	private boolean suggestionsVisible;
	
	private EmojiPopupController mentionAutocomplete;
	
	@Override
	protected void createBinding(LayoutInflater inflater, ViewGroup container) {
		binding = FragmentHomeWhatsOnYourMindBinding.inflate(inflater, container, false);
		
		// Every edit re-runs mention detection, so a job may be queued per keystroke.
		binding.inputText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				updateSuggestions();
			}
		});
		binding.buttonFirst.setOnClickListener(this::onAttachClick);
		binding.imageSecond.setOnClickListener(this::onRemoveClick);
	}
	
	/**
	 * Drops the selection so buildWoym sends null images, and hides all three preview views with
	 * an animated transition.
	 */
	public void clearImages() {
		selectedImages = null;
		TransitionManager.beginDelayedTransition(binding.linearContainer);
		binding.imageFirst.setVisibility(View.GONE);
		binding.imageSecond.setVisibility(View.GONE);
		binding.imageThird.setVisibility(View.GONE);
	}
	
	public WOYM buildWoym() {
		if (EmptyUtils.isEmpty(profileId)) {
			profileId = userSession.getProfileId();
		}
		// Exactly one timeline is set: PROFILE maps to 1, MAIN_APP to 3, anything else, including
		// null, to 0.
		WOYM woym = new WOYM();
		woym.profileId = profileId;
		ArrayList<Integer> timelines = new ArrayList<>(1);
		if ("PROFILE".equals(parentScreen)) {
			timelines.add(1);
		} else if ("MAIN_APP".equals(parentScreen)) {
			timelines.add(3);
		} else {
			timelines.add(0);
		}
		woym.timelines = timelines;
		woym.textSpanned = binding.inputText.getText();
		woym.text = binding.inputText.getText().toString();
		// convert mention spans back to plain "@" text, last first so earlier offsets stay valid
		final Spannable mentionText = (Spannable) woym.textSpanned;
		// Offsets are read from the unchanged spannable while the plain string is rebuilt, which
		// is why spans are handled from the end.
		MentionSpan[] mentionSpans = mentionText.getSpans(0, mentionText.length(), MentionSpan.class);
		Arrays.sort(mentionSpans, (a, b) -> mentionText.getSpanStart(b) - mentionText.getSpanStart(a));
		for (MentionSpan span : mentionSpans) {
			int start = ((Spannable) woym.textSpanned).getSpanStart(span);
			int end = ((Spannable) woym.textSpanned).getSpanEnd(span);
			// E.g. "hi @Ann ok" with a span over 3..7 and refId 42 becomes "hi @42 ok"; the first
			// 3 characters are untouched, so an earlier span still matches.
			woym.text = woym.text.substring(0, start) + "@" + span.refId + woym.text.substring(end);
		}
		// Null when nothing was picked or after clearImages.
		woym.images = selectedImages;
		return woym;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null list from the picker leaves the existing selection as it was.
		if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
			ArrayList historyList = data.getParcelableArrayListExtra("ImagePickerImages");
			if (historyList != null) {
				selectedImages = ImageCompat.fromPickerList(historyList);
				updateImagePreview();
			}
		}
	}
	
	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach so the fields are set before any later lifecycle
		// callback uses them.
		AdapterBinder.inject(this);
		super.onAttach(context);
	}
	
	/**
	 * MAIN_ORDERED delivers on the main thread, so the list can be updated directly; when
	 * showErrorIfMatch returns true, the result is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
	public void onAutosuggestEvent(AutoSuggestJob.AutoSuggestCallback event) {
		if (event.showErrorIfMatch(getActivity(), requestId)) {
			return;
		}
		suggestionView.setData(event.value);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
		// fragment.
		setHasOptionsMenu(true);
		Bundle b = getArguments();
		if (b != null) {
			avatarUrl = b.getString("EXTRA_AVATAR_URL");
			parentScreen = b.getString("EXTRA_PARENT");
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = AndroidUtils.dpToPixelsFloat(dm, 1);
		imageSize = (int) (dm.widthPixels - (22 * 2 * density));
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first removes items contributed by the host before the compose menu is
		// inflated.
		menu.clear();
		inflater.inflate(R.menu.menu_userfeed_compose, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// hide keyboard
		AndroidUtils.hideSoftInput(getContext(), binding.inputText);
		switch (id) {
			case android.R.id.home:
				// Only the profile host gets a callback, with null in place of a WOYM; the
				// activity is cast directly here.
				if ("PROFILE".equals(parentScreen)) {
					WoymSubmitListener listener = (WoymSubmitListener) getActivity();
					if (listener != null) {
						listener.onSubmit(null);
					}
				}
				return true;
			case R.id.menu_publish:
				// Empty text blocks publishing even when media is selected.
				if (EmptyUtils.isEmpty(binding.inputText.getText().toString())) {
					Toast.makeText(getContext(), getString(R.string.no_xxx, "Comment"),
							Toast.LENGTH_SHORT).show();
					return true;
				}
				FragmentActivity activity = getActivity();
				// If the activity does not implement the listener, publishing does nothing but
				// still consumes the click.
				if (activity instanceof WoymSubmitListener) {
					WoymSubmitListener listener = (WoymSubmitListener) activity;
					listener.onSubmit(buildWoym());
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// hide the gift
		MenuItem item = menu.findItem(R.id.menu_gift);
		// Null checks are needed because these items come from whichever menus are inflated, not
		// necessarily this one.
		if (item != null) {
			item.setVisible(false);
		}
		// hide smileys
		item = menu.findItem(R.id.menu_smileys);
		if (item != null) {
			item.setVisible(false);
		}
		super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		try {
			// Guarded because showSuggestions may already have registered; any EventBusException
			// is logged instead of thrown.
			if (eventBus != null && !eventBus.isRegistered(this)) {
				eventBus.register(this);
			}
		} catch (EventBusException e) {
			Logger.d(e);
		}
		// onViewCreated already loaded the argument URL, possibly null; this resolves and loads
		// the account avatar only when none was given.
		if (avatarUrl == null) {
			avatarUrl = accountManager.getProfileInfo().getAvatarUrl(getContext());
			avatarLoader.loadFromFragment(this, avatarUrl, binding.avatarImage);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Unregistering stops suggestion callbacks while the fragment is stopped.
		if (eventBus != null && eventBus.isRegistered(this)) {
			eventBus.unregister(this);
		}
		AndroidUtils.hideSoftInput(getContext(), binding.inputText);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		mentionAutocomplete = new EmojiPopupController(getContext(), binding.linearContainer, binding.inputText,
				binding.buttonSecond);
		
		avatarLoader.loadFromFragment(this, avatarUrl, binding.avatarImage);
		binding.textLabel.setText(accountManager.getProfileInfo().getUsername());
		// The input is focused and the keyboard opened as soon as the screen appears.
		binding.inputText.requestFocusFromTouch();
		AndroidUtils.showSoftInput(getActivity(), binding.inputText);
	}
	
	/**
	 * Only the first image is previewed; imageSecond doubles as the remove button and is shown
	 * with any selection, and imageThird only for video. For stills, the sources are tried in
	 * order: file, uri, filePath, url, then cloudinaryId; if none is set, imageFirst keeps its
	 * previous content.
	 */
	private void updateImagePreview() {
		if (EmptyUtils.isEmptyCollection(selectedImages)) {
			binding.imageFirst.setVisibility(View.GONE);
			binding.imageSecond.setVisibility(View.GONE);
			binding.imageThird.setVisibility(View.GONE);
			return;
		}
		binding.imageFirst.setVisibility(View.VISIBLE);
		binding.imageSecond.setVisibility(View.VISIBLE);
		
		Image i0 = selectedImages.get(0);
		if (i0.isVideo) {
			binding.imageThird.setVisibility(View.VISIBLE);
			Bitmap bitmap = ImageUtils.getVideoThumbnail(getContext(), i0.uri, i0.file);
			// Falls back to a tinted placeholder when no thumbnail can be produced.
			if (bitmap != null) {
				binding.imageFirst.setImageBitmap(bitmap);
			} else {
				binding.imageFirst
						.setImageDrawable(ViewUtils.getTintedDrawable(
								R.drawable.background_rounded_bottom, R.color.thirdly_color,
								getContext()));
			}
			
		} else {
			binding.imageThird.setVisibility(View.GONE);
			if (i0.file != null) {
				ImageUtils
						.loadFileScaled(binding.imageFirst, i0.file, i0, imageSize, imageSize);
			} else if (i0.uri != null) {
				ImageUtils
						.loadUriScaled(requireContext(), binding.imageFirst, i0.uri, null, imageSize, imageSize);
			} else if (!EmptyUtils.isEmpty(i0.filePath)) {
				// Caching the File means the next refresh takes the first branch.
				i0.file = new File(i0.filePath);
				ImageUtils
						.loadFileScaled(binding.imageFirst, i0.file, i0, imageSize, imageSize);
			} else if (!EmptyUtils.isEmpty(i0.url)) {
				Glide.with(this).load(i0.url).into(binding.imageFirst);
			} else if (!EmptyUtils.isEmpty(i0.cloudinaryId)) {
				Glide.with(this).load(
						MediaImageUrls.getDefaultImageUrl(i0.cloudinaryId,
								i0.cloudinaryName)).into(binding.imageFirst);
			}
		}
	}
	
	private void showSuggestions() {
		// Registers even if onStart did not; the check below makes the rest one-time setup.
		if (!eventBus.isRegistered(this)) {
			eventBus.register(this);
		}
		if (suggestionView != null) {
			return;
		}
		profileId = userSession.getProfileId();
		loadMentionColors();
		
		binding.recyclerList.setNestedScrollingEnabled(false);
		suggestionView =
				new RecyclerAdapterController<>(binding.recyclerList, new SuggestionListAdapter(getContext()),
						true);
		suggestionView
				.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<AutoSuggest>() {
					@Override
					public void onItemClick(AutoSuggest item, int position, View view,
							RecyclerView.ViewHolder holder) {
						// Replaces from the last "@" to the end of the text with a span. A poi
						// shows its title and other types their username, falling back to id when
						// empty; e.g. "hi @an" replaces range 3..6.
						Editable e = binding.inputText.getText();
						int lastIndex = e.toString().lastIndexOf('@');
						String entity = item.type == AutoSuggestType.poi ?
								(EmptyUtils
										.isEmpty(item.title) ? item.id : item.title) :
								(EmptyUtils
										.isEmpty(item.username) ? item.id : item.username);
						
						e.replace(lastIndex, e.length(), new AutoSuggestSpan(item, entity,
								mentionColor, mentionBackgroundColor));
						setSuggestionsVisible(false);
					}
				});
	}
	
	private void loadMentionColors() {
		// A zero mentionColor means the colours are not loaded yet; after the first load, this
		// returns at once.
		if (mentionColor != 0) {
			return;
		}
		mentionColor = ContextCompat.getColor(getContext(), R.color.dark_blue);
		mentionBackgroundColor = ContextCompat.getColor(getContext(), R.color.dark_blue_bg);
	}
	
	private void updateSuggestions() {
		// The rules are: at least 2 characters; a last "@" that is not the final character; a
		// preceding start, space or newline; no TouchableSpan on it; and a query of 2 or more
		// characters without a trailing newline. E.g. "hi @jo" queries "jo", while "hi @j" and
		// "a@jo" hide the list.
		if (binding.inputText.getText().length() < 2) {
			setSuggestionsVisible(false);
			return;
		}
		Spanned s = binding.inputText.getText();
		String text = s.toString();
		int lastIndex = text.lastIndexOf('@');
		boolean exists = lastIndex >= 0 && lastIndex < text.length() - 1;
		if (!exists || !isMentionBoundary(text, lastIndex, lastIndex - 1)) {
			setSuggestionsVisible(false);
			return;
		}
		// A zero-width range returns spans touching the "@", so an already-completed mention is
		// not queried again.
		TouchableSpan[] list = s.getSpans(lastIndex, lastIndex, TouchableSpan.class);
		if (!EmptyUtils.isEmptyObjects((Object[]) list)) {
			setSuggestionsVisible(false);
			return;
		}
		text = text.substring(lastIndex + 1);
		if (text.length() <= 1 || text.charAt(text.length() - 1) == '\n') {
			setSuggestionsVisible(false);
			return;
		}
		// Shown before showSuggestions creates the adapter; the job runs in the background and
		// answers through onAutosuggestEvent.
		setSuggestionsVisible(true);
		showSuggestions();
		jobManager.addJobInBackground(new AutoSuggestJob(text, requestId));
	}
	
	/**
	 * Find out if a mention has started.
	 */
	private boolean isMentionBoundary(String text, int mentionIndex, int i) {
		// i is the index before the "@"; a negative value means the "@" opens the text.
		boolean istooShort = i < 0;
		return istooShort || text.charAt(i) == ' ' || text.charAt(i) == '\n';
	}
	
	private void setSuggestionsVisible(boolean visible) {
		if (visible) {
			if (suggestionsVisible) return;
		} else {
			if (!suggestionsVisible) return;
		}
		
		if (visible) {
			// Sizes the spacer to the pixel bottom of the line holding the cursor.
			int cursorPos = binding.inputText.getSelectionStart();
			Layout layout = binding.inputText.getLayout();
			int line = layout.getLineForOffset(cursorPos);
			int baseline = layout.getLineBottom(line);
			ViewGroup.LayoutParams params = binding.spacer.getLayoutParams();
			params.height = baseline;
			binding.spacer.setLayoutParams(params);
			suggestionsVisible = true;
			binding.recyclerList.setVisibility(View.VISIBLE);
			binding.recyclerList.setAlpha(0f);
			// Clearing the listener stops a pending hide's end callback from setting INVISIBLE
			// after this fade-in.
			binding.recyclerList.animate().alpha(1f).setDuration(200).setListener(null);
		} else {
			suggestionsVisible = false;
			binding.recyclerList.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// The view becomes INVISIBLE only after the 200 ms fade, although the flag was
					// cleared at once.
					binding.recyclerList.setVisibility(View.INVISIBLE);
				}
			}).start();
		}
	}
	
	/*
	Listeners
	 */
	
	private void onAttachClick(View v) {
		openImagePicker();
	}
	
	private void onRemoveClick(View v) {
		clearImages();
	}
	
	private void openImagePicker() {
		// The picked media comes back through onActivityResult.
		ImageUtils.showUploadDialogWithConfig(this, imagePicker);
	}
	
	public boolean handleBackPressed() {
		// Checks view visibility rather than the flag, so during the 200 ms fade-out it still
		// returns true without further effect.
		if (binding.recyclerList.getVisibility() == View.VISIBLE) {
			setSuggestionsVisible(false);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The host activity implements this to receive the built WOYM, or null from the profile home
	 * action.
	 */
	public interface WoymSubmitListener {
		void onSubmit(WOYM woym);
	}
}
