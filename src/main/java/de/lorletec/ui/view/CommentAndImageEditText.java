/*
 * Combines a comment text field with an optional single media attachment, an emoji popup and a
 * send button into one input widget. The photo button opens a picker, whose result flows through
 * onPhotosPicked into showImages, which keeps only the first picked item in image and draws its
 * preview. Send then hands the trimmed text and that image to the ImageSendListener. The listener
 * also gates the picker through isBusy and is told through onCancel when the back key or cancel
 * dismisses the input. attach or setSendButtonTint should run before the first preview is shown,
 * because the tinted remove icon is built only once.
 */
package de.lorletec.ui.view;


import app.contract.ThemeView;

import app.emoji.EmojiPopupController;

import app.image.ImageUtils;

import app.imagepicker.ImagePicker;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.SimpleTextWatcher;
import app.util.ViewStyler;
import app.util.ViewUtils;

import vector.VectorPathDrawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.lorletec.R;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.utils.ImageCompat;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResult;

import java.util.Collections;
import java.util.List;

public class CommentAndImageEditText extends RelativeLayout {

    private EditText editText;
    private ImageView imageView;
    private ImageView videoIcon;
    private ImageView removeButton;
    private FrameLayout imageContainer;

    private ImageButton attachButton;
    private ImageButton photoButton;
    private ImageButton sendButton;

    private int maxLength;
    /**
     * Kept so setAnchorView can hide the photo button again after disablePhotoButton.
     */
    private boolean photoEnabled = true;
    private boolean clipToOutline;
    private int cornerRadius;
    private int imageSize;
    /**
     * Theme color for the remove icon when that icon is first built; null falls back to the
     * white20 color.
     */
    private Integer tintColor;
    /**
     * Built on the first shown preview and then reused, so later tint changes do not recolor it.
     */
    private Drawable placeholder;
    private EmojiPopupController popup;
    private View anchorView;
    private ThemeView mediaConfig;
    /**
     * The attachment handed to the send listener; null when nothing is attached, and cleared by
     * clearImage, reset and cancel.
     */
    private Image image;

    private ImageSendListener sendListener;

    public CommentAndImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void bindViews() {
        editText = findViewById(R.id.edit_text);
        imageView = findViewById(R.id.iv_image);
        videoIcon = findViewById(R.id.iv_video);
        removeButton = findViewById(R.id.rv_remove);
        imageContainer = findViewById(R.id.fl_image_container);
        attachButton = findViewById(R.id.btn_attach);
        photoButton = findViewById(R.id.btn_photo);
        sendButton = findViewById(R.id.send_button);

        // Runs after every edit, including the setText done by enforceMaxLength itself, which then
        // sees text already within the limit.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                enforceMaxLength(s);
            }
        });
        photoButton.setOnClickListener(v -> onPhotoClick(v));
        sendButton.setOnClickListener(v -> onSendClick(v));

        removeButton.setOnClickListener(v -> {
            onRemoveClick(v);
        });
    }

    /**
     * Converts 88 dp to pixels for the Glide override size; 0 marks a value not yet computed, so
     * the conversion happens once per view.
     */
    private int getImageSize() {
        if (imageSize == 0) {
            imageSize = AndroidUtils.dpToPixels(getResources().getDisplayMetrics(), 88);
        }
        return imageSize;
    }

    private void onRemoveClick(View view) {
        clearImage();
    }

    private void onPhotoClick(View view) {
        Log.d("DBG", "onPhotoClick: " + getContext());
        // While the listener reports itself busy, taps are ignored so no new attachment can be
        // picked.
        if (sendListener != null && sendListener.isBusy()) {
            return;
        }
        Context context = getContext();
        // The picker needs an ActivityResultCaller for the result callback; any other context makes the
        // button do nothing.
        if (context instanceof ActivityResultCaller) {
            ImageUtils.showPicker((ActivityResultCaller) context, getMediaParams(), result -> {
                onPhotosPicked(result);
            });
        }
    }

    /**
     * Allows both images and videos and passes the theme set by attach; mediaConfig is still null
     * if attach was never called.
     */
    private BaseImageUploadDialogFragment.MediaUploadParams getMediaParams() {
        BaseImageUploadDialogFragment.MediaUploadParams p = new BaseImageUploadDialogFragment.MediaUploadParams();
        p.showImages = true;
        p.showVideo = true;
        p.configuration(mediaConfig);

        return p;
    }

    private void onPhotosPicked(ActivityResult result) {
        // Only the first of the picked items is kept by showImages.
        showImages(ImageCompat.fromPickerList(ImagePicker.getPickedImages(result.getData())));
    }

    private void init(Context context, AttributeSet attrs) {
        photoEnabled = true;
        if (attrs != null) {
            // Indexes 0 and 1 of the AutoFitTextView styleable supply the length limit (default
            // 300) and whether to clip to a rounded outline; without attrs both keep their field
            // defaults.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, 0, 0);
            try {
                maxLength = ta.getInt(0, 300);
                clipToOutline = ta.getBoolean(1, false);
            } finally {
                ta.recycle();
            }
        }

        // The layout must be inflated before bindViews, which looks the child views up by id.
        LayoutInflater.from(context).inflate(R.layout.widget_comment_input_with_image, this);
        bindViews();

        if (clipToOutline) {
            cornerRadius = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.card_margin_and_padding);
            // The outline radius is half of the card margin dimension.
            ViewStyler.setOutline(this, 0, cornerRadius / 2, 0, 0);
            setClipToOutline(true);
        }
    }

    private void showKeyboard() {
        AndroidUtils.showSoftInput(getContext(), editText);
    }

    /**
     * Truncating via setText re-runs the watcher once with exactly maxLength characters, which no
     * longer exceed the limit, so it does not loop; setText resets the cursor, hence the move to
     * the end. Example: with a limit of 300, pasting up to 305 characters keeps the first 300.
     */
    private void enforceMaxLength(CharSequence s) {
        if (s.length() > maxLength) {
            editText.setText(s.toString().substring(0, maxLength));
            editText.setSelection(editText.getText().length());
        }
    }

    private void onSendClick(View view) {
        if (sendListener == null) return;

        // Whitespace-only text sends nothing, even with an image attached; the image is passed as
        // it is and may be null.
        String message = editText.getText().toString().trim();
        if (!message.isEmpty()) {
            sendListener.onSend(message, this.image);
        }
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Caught before the input method handles it, so back closes the whole input through cancel
        // instead of only hiding the keyboard.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * Drops the attachment so the next send passes null, and hides the preview container.
     */
    public void clearImage() {
        image = null;
        imageContainer.setVisibility(GONE);
    }

    public void showImages(List<Image> images) {
        // An empty or null list, or a null first item, only hides the preview; the stored image
        // field is left as it was.
        if (EmptyUtils.isEmptyCollection(images) || images.get(0) == null) {
            imageContainer.setVisibility(GONE);
            this.videoIcon.setVisibility(GONE);
            return;
        }
        imageContainer.setVisibility(VISIBLE);

        if (placeholder == null) {
            int placeholderColor = tintColor != null ? tintColor :
                    ContextCompat.getColor(getContext(), R.color.white20);
            // The "body" path of the rv_remove vector is filled with the theme tint, and the
            // result becomes the remove button icon.
            VectorPathDrawable drawable = new VectorPathDrawable(getContext(), R.drawable.rv_remove);
            placeholder = drawable;
            drawable.findPath("body").setFillColor(placeholderColor);
            removeButton.setImageDrawable(placeholder);
        }

        this.image = images.get(0);
        // Videos show the play overlay and prefer a server preview; without one a thumbnail is
        // taken from the local uri or file, with a tinted play icon when that yields null.
        if (this.image.isVideo) {
            this.videoIcon.setVisibility(VISIBLE);
            if (!EmptyUtils.isEmptyString(image.previewUrl)) {
                Glide
                        .with(getContext())
                        .load(image.previewUrl)
                        .override(getImageSize())
                        .into(imageView);
            } else {
                // load the preview locally
                Bitmap bitmap = ImageUtils.getVideoThumbnail(getContext(), image.uri, image.file);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageDrawable(ViewUtils.getTintedDrawable(R.drawable.ic_play, R.color.white20, getContext()));
                }
            }

        } else {
            this.videoIcon.setVisibility(GONE);
            // Images try the preview URL, then the full URL, and finally let ImageUtils load from
            // the image's own source.
            if (!EmptyUtils.isEmptyString(image.previewUrl)) {
                Glide.with(getContext()).load(image.previewUrl).override(getImageSize()).into(imageView);
            } else if (!EmptyUtils.isEmptyString(image.url)) {
                Glide.with(getContext()).load(image.url).override(getImageSize()).into(imageView);
            } else {
                ImageUtils.loadImage(getContext(), imageView, image);
            }
        }
    }

    /**
     * Unlike cancel, this hides the input without notifying the listener.
     */
    public void hide() {
        setVisibility(GONE);
        reset();
    }

    public void reset() {
        editText.setText("");
        clearImage();
        AndroidUtils.hideSoftInput(getContext(), editText);
    }

    public void disablePhotoButton() {
        photoEnabled = false;
        photoButton.setVisibility(GONE);
    }

    /**
     * The theme color is taken only when the theme reports itself enabled; otherwise tintColor
     * keeps any earlier value.
     */
    public void attach(View anchorView, ThemeView mediaConfig) {
        setAnchorView(anchorView);
        this.mediaConfig = mediaConfig;
        if (mediaConfig.isThemeEnabled()) {
            tintColor = mediaConfig.getPrimaryColor();
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        // The emoji popup is bound once, to the first anchor, the edit text and the attach button;
        // later calls update anchorView but keep that popup.
        if (this.popup == null) {
            this.popup = new EmojiPopupController(getContext(), this.anchorView, editText, this.attachButton);
        }
        if (!photoEnabled) {
            photoButton.setVisibility(GONE);
        }
    }

    /**
     * Hides the keyboard, clears text and attachment and hides the view before the listener reacts
     * through onCancel.
     */
    public void cancel() {
        AndroidUtils.hideSoftInput(getContext(), editText);
        editText.setText("");
        clearImage();
        setVisibility(GONE);
        if (sendListener != null)
            sendListener.onCancel();
    }

    /**
     * Passing null leaves image null and hides the preview, since showImages treats a null first
     * item as nothing to show.
     */
    public void setImage(Image image) {
        this.image = image;
        showImages(Collections.singletonList(image));
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Focus and touch listeners go to the inner EditText, not to this layout.
        editText.setOnFocusChangeListener(l);
    }

    public void setOnSendClickListener(ImageSendListener l) {
        this.sendListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        editText.setOnTouchListener(l);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * The keyboard request runs 100 ms later, after the view was made visible and focus was
     * requested.
     */
    public void focusAndShow() {
        setVisibility(VISIBLE);
        editText.requestFocus();
        // the keyboard is shown after a short delay
        editText.postDelayed(() -> showKeyboard(), 100);
    }

    /**
     * Also stored as tintColor, so a remove icon built afterwards uses this color.
     */
    public void setSendButtonTint(int colorPrimary) {
        this.tintColor = colorPrimary;
        ViewUtils.setTint(this.sendButton, colorPrimary);
    }

    public abstract static class ImageSendListenerBase implements ImageSendListener {
    }

    public interface ImageSendListener {
        /**
         * @param image may be null
         */
        void onSend(String comment, Image image);

        /**
         * Returning true makes the photo button ignore taps.
         */
        boolean isBusy();

        void onCancel();
    }
}
