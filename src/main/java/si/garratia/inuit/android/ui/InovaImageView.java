package si.garratia.inuit.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import mnn.Android.R;
import si.garratia.inuit.android.util.Descriptor;

public class InovaImageView extends ImageView {
    /**
     * Shared callback chain for all instances of this class.
     */
    private static ListenerDispatcher sharedDispatcher = new ListenerDispatcher();

    /**
     * Laid out image ratio.
     */
    private float ratio;

    /**
     * True, if ratio should be kept. Can differ from the view's ratio mode, as the layout may not be know.
     */
    private boolean keepRatio = true;

    /**
     * The view's ratio mode: 0 disables the ratio, 1 derives the width from the height,
     * 2 derives the height from the width.
     */
    private int ratioMode = 0;

    /**
     * Image resource to use to load and display images.
     */
    private String imageUrl;

    /**
     * Width of the view. Available when layed out.
     */
    private int viewWidth;

    /**
     * Height of the view. Available when layed out.
     */
    private int viewHeight;

    /**
     * True, once a load has been requested.
     */
    private boolean hasSource;

    /**
     * True, if image loading has been already requested
     */
    private boolean requested;

    /**
     * True, if measure has been invoked at least once..
     */
    private boolean measured;

    private ImageRequestListener listener;

    /**
     * All instances share one dispatcher and route each callback to the listener of the view that
     * owns the request, so the dispatcher holds no reference to any view.
     */
    private static class ListenerDispatcher implements ImageHelper.ImageHelperCallback<Object>, ImageRequestListener {
        @Override
        public void onImageLoadFailed(ImageRequest request, Throwable error) {
            Object owner = request.getOwner();
            if (owner != null && owner instanceof InovaImageView) {
                ImageRequestListener l = ((InovaImageView)owner).getListener();

                if (l != null) {
                    l.onImageLoadFailed(request, error);
                }
            }
        }

        @Override
        public void onImageLoaded(ImageRequest request, Descriptor<Bitmap> descriptor) {
            Object owner = request.getOwner();
            if (owner != null && owner instanceof InovaImageView) {
                ImageRequestListener l = ((InovaImageView)owner).getListener();

                if (l != null) {
                    l.onImageLoaded(request, descriptor);
                }
            }
        }

        @Override
        public void onImageLoadingStarted(ImageRequest request) {
            Object owner = request.getOwner();
            if (owner != null && owner instanceof InovaImageView) {
                ImageRequestListener l = ((InovaImageView)owner).getListener();

                if (l != null) {
                    l.onImageLoadingStarted(request);
                }
            }
        }

        @Override
        public void onImageRequestCreated(ImageRequest request, Object owner) {
            // Registers the dispatcher on every new request so the load, failure and start events
            // reach the owning view's listener.
            request.addImageLoadListener(sharedDispatcher);
        }

        @Override
        public boolean onLowMemory(ImageRequest request) {
            Object owner = request.getOwner();
            if (owner != null && owner instanceof InovaImageView) {
                ImageRequestListener l = ((InovaImageView)owner).getListener();

                if (l != null) {
                    return l.onLowMemory(request);
                }
            }
            // Returns false when the owner is not an InovaImageView or has no listener.
            return false;
        }
    }

    public InovaImageView(Context context) {
        super(context);
        readAttributes(context, null, 0, 0);
    }

    public InovaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public InovaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InovaImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle, int defRes) {
        if (attrs != null) {
            TypedArray style = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InovaImageView, defStyle, defRes);
            try {
                ratioMode = style.getInteger(R.styleable.InovaImageView_ratioMode, 0);
                // Any positive mode reads the ratio, defaulting to 1.0; mode 0 turns off the
                // relayout skipping in requestLayout.
                if (ratioMode > 0) {
                    keepRatio = true;
                    ratio = style.getFloat(R.styleable.InovaImageView_ratio, 1.0f);
                } else {
                    keepRatio = false;
                }
            } finally {
                style.recycle();
            }
        }
    }

    private void loadIfReady() {
        if (hasSource) {
            // The shared dispatcher is passed, not the view's listener; per-view listeners are
            // reached through getListener.
            makeRequest(imageUrl, viewWidth, viewHeight, sharedDispatcher);
            requested = true;
        }
    }

    /**
     * Override if you need more customised imaged loading. If the image URL is {@code null} or empty,
     * any pending request is cancelled and the empty resource is shown.
     *
     * @param imageUrl the image URL or null
     * @param maxSize the max width of the image's bounds or zero
     * @param maxHeight the max height of the image's bounds or zero
     * @param listener the request listener; the default implementation uses the shared dispatcher instead
     */
    protected void makeRequest(@Nullable final String imageUrl, int maxSize, int maxHeight, ImageRequestListener listener) {
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty URL cancels any request still running for this view so a late result cannot
            // replace the empty image.
            ImageHelper.cancelImageRequest(this);

            setImageResource(getEmptyResourceId());
        } else {
            // The listener argument is ignored here; the shared dispatcher always receives the
            // callbacks.
            ImageHelper.onImageView(this, imageUrl, sharedDispatcher, null)
                    .setLoadingResourceId(getLoadingResourceId())
                    .setErrorResourceId(getErrorResourceId())
                    .setMaxSize(maxSize, maxHeight)
                    .load();
        }
    }

    @DrawableRes
    protected int getEmptyResourceId() {
        // Override this to return a resource that specifies empty image.
        return 0;
    }

    @DrawableRes
    protected int getLoadingResourceId() {
        // Override this to return a resource that specifies a image loading placeholder.
        return 0;
    }

    @DrawableRes
    protected int getErrorResourceId() {
        // Override this to return a resource that specifies a image loading error placeholder
        return 0;
    }

    /**
     * Override this to add additional post-measure requirements.
     */
    protected void onMeasureEx(int widthMeasureSpec, int heightMeasureSpec) {}

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMode == 1) {
            // derive the width from the height and the ratio
            int width = getMaxWidth();
            // The ratio multiplies the height, so a ratio of 1.5 with a 200px tall spec gives 300;
            // getMaxWidth caps it when positive.
            int height = (int) (ratio * MeasureSpec.getSize(heightMeasureSpec));

            if (width > 0 && height > width) {
                height = width;
            }

            // The derived value becomes an exact width spec, so the parent's own width constraint
            // is replaced rather than combined.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (ratioMode == 2) {
            // derive the height from the width and the ratio
            int height = getMaxHeight();
            // The width spec size is divided by the ratio, so 300px wide at ratio 1.5 gives 200; a
            // ratio of zero would divide by zero.
            int width = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);

            if (height > 0 && width > height) {
                width = height;
            }

            // The derived value becomes an exact height spec; the parent's height constraint is
            // replaced.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            int oldViewWidth = viewWidth;
            int oldViewHeight = viewHeight;
            ViewGroup.LayoutParams params = getLayoutParams();
            int lpWidth = params.width;
            int lpHeight = params.height;

            if (lpWidth == ViewGroup.LayoutParams.MATCH_PARENT
                    || lpWidth == ViewGroup.LayoutParams.WRAP_CONTENT
                    || lpWidth <= 0) {
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                // View is sized dynamically; use the spec size when it is bounded
                if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
                    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
                } else {
                    // -1 marks an unbounded dimension; makeRequest receives it as a size when the
                    // request is made.
                    viewWidth = -1;
                }
            } else {
                // using EXACTLY dim
                viewWidth = lpWidth;
            }

            if (lpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                    || lpHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                    || lpHeight <= 0) {
                // View is sized dynamically; use the spec size when it is bounded
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
                    viewHeight = MeasureSpec.getSize(heightMeasureSpec);
                } else {
                    viewHeight = -1;
                }
            } else {
                // using EXACTLY dim
                viewHeight = lpHeight;
            }

            // A changed size makes the next measure pass issue a fresh request at the new bounds.
            if (viewWidth != oldViewWidth || viewHeight != oldViewHeight) {
                requested = false;
            }

            // Skip relayouts only when both view dimensions are known.
            keepRatio = viewWidth > 0 && viewHeight > 0;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no ratio, loading waits for the first measure even if a size is unknown; with a
        // ratio, it waits until both measured sizes are positive.
        if (ratioMode == 0) {
            if (!requested) {
                loadIfReady();
            }
        } else {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            if (width > 0 && height > 0) {
                // In ratio modes the view size comes from the final measured dimensions, not from
                // the layout params.
                viewWidth = width;
                viewHeight = height;

                if (!requested) {
                    loadIfReady();
                }
            }
        }

        // Set after the load check, so load() called before the first measure only stores the URL
        // and the first measure makes the request.
        measured = true;
        onMeasureEx(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void requestLayout() {
        // A relayout is dropped when the measured size already matches the stored size, so calls
        // such as setImageDrawable during loading do not remeasure a view whose size is fixed.
        if (keepRatio && viewWidth > 0 && viewHeight > 0) {
            if (getMeasuredWidth() == viewWidth && getMeasuredHeight() == viewHeight) {
                return;
            }
        }

        super.requestLayout();
    }

    ImageRequestListener getListener() {
        return listener;
    }

    public void setListener(ImageRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Load the specified image into the view or clear the image view if the URI is blank.
     * If the view dimensions are already known, the request is made immediately.
     *
     * @param source the image URL or null
     */
    public void load(@Nullable String source) {
        // hasSource stays true after a null or empty URL, so later measures still call makeRequest
        // and show the empty resource.
        hasSource = true;

        imageUrl = source;
        // Clearing requested lets the next measure pass issue the request when the view is not
        // ready yet.
        requested = false;

        if ((ratioMode > 0 && viewWidth > 0 && viewHeight > 0)
            || (ratioMode == 0 && measured)) {

            loadIfReady();
        }
    }
}
