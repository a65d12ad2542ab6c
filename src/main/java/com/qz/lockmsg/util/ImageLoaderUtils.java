package com.qz.lockmsg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtils {
	/**
	 * Set once initImageLoader has run; getImagerLoader checks it so the singleton is configured
	 * only on the first call that goes through this class.
	 */
	private static volatile boolean imageLoaderInited = false;
	/** 是否缓存磁盘 */
	private static boolean mIsCacheOnDisk = false;

	/**
	 * Chooses the decoding mode in the private displayImage: Normal maps to IN_SAMPLE_INT, Small
	 * to EXACTLY, and Original to NONE.
	 */
	enum LoadScaleType {
		Normal, Small, Original
	}

	public static DisplayImageOptions.Builder createDefaultDisplayImageOptionsBuilder(int defaultImage) {
		// The cache flags here come from the value left by the last getImagerLoader call. The
		// private displayImage and displayImageFileWithTailor set both flags again from their own
		// isCacheOnDisk, so those later values win. RGB_565 uses 2 bytes per pixel instead of 4,
		// halving bitmap memory.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(!mIsCacheOnDisk).cacheOnDisk(mIsCacheOnDisk).considerExifParams(true)
				.delayBeforeLoading(100).resetViewBeforeLoading(false).bitmapConfig(Bitmap.Config.RGB_565);

		// 0 means the caller gave no placeholder, so the platform's btn_default_small drawable is
		// shown while loading, on failure and for an empty URI.
		if (defaultImage == 0) {
			defaultImage = android.R.drawable.btn_default_small;
		}
		builder.showImageOnLoading(defaultImage).showImageOnFail(defaultImage).showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage);
		return builder;
	}

	public static void displayCircleImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		// 360 / 45 is integer division giving 8, so the corners get an 8-pixel radius instead of
		// the 360 used by the other circle variants.
		displayImage(context, imageView, imageUri, listener, createDefaultDisplayImageOptionsBuilder(defaultImage).displayer(new RoundedBitmapDisplayer(360 / 45)), LoadScaleType.Normal,
				isCacheOnDisk);
	}

	public static void displayImage(Context context, ImageView imageView, int drawableId, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		displayImage(context, imageView, "drawable://" + drawableId, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Normal, isCacheOnDisk);
	}

	public static void displayImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		displayImage(context, imageView, imageUri, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Normal, isCacheOnDisk);
	}

	public static void displayImageFile(Context context, ImageView imageView, String imagePath, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		imagePath = imagePath.startsWith("file://") ? imagePath : "file://" + imagePath;
		displayImage(context, imageView, imagePath, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Normal, isCacheOnDisk);
	}

	public static void displayImageFileWithTailor(Context context, ImageView imageView, String imagePath, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		imagePath = imagePath.startsWith("file://") ? imagePath : "file://" + imagePath;
		// Decodes for a fixed 200x200 target with IN_SAMPLE_INT, so a large image is subsampled by
		// a whole-number factor instead of being sized to the view.
		ImageSize targetSize = new ImageSize(200, 200);
		DisplayImageOptions defaultOptions = createDefaultDisplayImageOptionsBuilder(defaultImage).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(!isCacheOnDisk).cacheOnDisk(isCacheOnDisk).build();
		ImageLoader loader = getImagerLoader(context, isCacheOnDisk);
		// Uses the loader overload that takes an explicit target size and no progress listener,
		// bypassing the private displayImage.
		loader.displayImage(imagePath, new ImageViewAware(imageView), defaultOptions, targetSize, listener, null);
	}

	public static void displayOriginalCircleImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		// Uses the same 360-pixel corner radius as displaySmallCircleImage, but the bitmap is
		// decoded at full size (Original) with no scaling.
		displayImage(context, imageView, imageUri, listener, createDefaultDisplayImageOptionsBuilder(defaultImage).displayer(new RoundedBitmapDisplayer(360)), LoadScaleType.Original, isCacheOnDisk);
	}

	public static void displayOriginalImage(Context context, ImageView imageView, int drawableId, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		displayImage(context, imageView, "drawable://" + drawableId, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Original, isCacheOnDisk);
	}

	public static void displayOriginalImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		displayImage(context, imageView, imageUri, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Original, isCacheOnDisk);
	}

	public static void displayOriginalImageFile(Context context, ImageView imageView, String imagePath, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		imagePath = imagePath.startsWith("file://") ? imagePath : "file://" + imagePath;
		displayImage(context, imageView, imagePath, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Original, isCacheOnDisk);
	}

	public static void displaySmallCircleImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		// Uses the same 360-pixel rounding as the original variant, but decodes with EXACTLY.
		displayImage(context, imageView, imageUri, listener, createDefaultDisplayImageOptionsBuilder(defaultImage).displayer(new RoundedBitmapDisplayer(360)), LoadScaleType.Small, isCacheOnDisk);
	}

	public static void displaySmallImage(Context context, ImageView imageView, int drawableId, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		displayImage(context, imageView, "drawable://" + drawableId, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Small, isCacheOnDisk);
	}

	public static void displaySmallImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		displayImage(context, imageView, imageUri, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Small, isCacheOnDisk);
	}

	public static void displaySmallImageFile(Context context, ImageView imageView, String imagePath, ImageLoadingListener listener, int defaultImage, boolean isCacheOnDisk) {
		imagePath = imagePath.startsWith("file://") ? imagePath : "file://" + imagePath;
		displayImage(context, imageView, imagePath, listener, createDefaultDisplayImageOptionsBuilder(defaultImage), LoadScaleType.Small, isCacheOnDisk);
	}

	private static void initImageLoader(Context context) {
		// Sets up five worker threads at priority NORM_PRIORITY - 2, which is 3, and a 10 * 1024 *
		// 1024 = 10485760-byte LRU memory cache. LIFO order makes the most recently requested
		// images load first.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).threadPoolSize(5).memoryCache(new LRULimitedMemoryCache(10 * 1024 * 1024))
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// A singleton already initialised elsewhere is destroyed first, because init on an
		// initialised loader keeps its old configuration.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		ImageLoader.getInstance().init(configuration);
		imageLoaderInited = true;
	}

	/**
	 * 获取ImageLoader Instance
	 * 
	 * @param context
	 * @param isCacheOnDisk
	 * @return
	 */
	public static ImageLoader getImagerLoader(Context context, boolean isCacheOnDisk) {
		if (!imageLoaderInited) {
			initImageLoader(context);
		}
		// Recorded on every call so the next createDefaultDisplayImageOptionsBuilder uses it as
		// its default.
		mIsCacheOnDisk = isCacheOnDisk;
		return ImageLoader.getInstance();
	}

	/**
	 * 设置四个角都是圆角的图片
	 * 
	 * @param imgUrl
	 * @param cornersRadius
	 * @param margin
	 * @param defaultImage
	 * @param imgView
	 */
	public static void setRoundedImage(String imgUrl, int cornersRadius, int margin, int defaultImage, ImageView imgView) {
		// 创建DisplayImageOptions
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultImage) // 设置图片在下载期间显示的图片
				.showStubImage(defaultImage) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(defaultImage)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(defaultImage) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory() // 设置下载的图片是否缓存在内存中
				.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
				.displayer(new RoundedBitmapDisplayer(cornersRadius, margin)) // 设置成圆角图片
				.build(); // 创建配置过得DisplayImageOption对象
		// Calls the singleton directly, so the loader must already be initialised, for example by
		// an earlier getImagerLoader call. cornersRadius and margin are in pixels.
		ImageLoader.getInstance().displayImage(imgUrl, imgView, options);
	}

	/**
	 * 显示图片
	 * 
	 * @param context
	 * @param imageView
	 * @param imageUri
	 * @param listener
	 * @param optionsBuilder
	 * @param scaleType
	 * @param isCacheOnDisk
	 */
	private static void displayImage(Context context, ImageView imageView, String imageUri, ImageLoadingListener listener, DisplayImageOptions.Builder optionsBuilder, LoadScaleType scaleType, boolean isCacheOnDisk) {
		// The scale type chosen here replaces the EXACTLY default set by
		// createDefaultDisplayImageOptionsBuilder.
		if (scaleType.equals(LoadScaleType.Normal)) {
			optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		} else if (scaleType.equals(LoadScaleType.Small)) {
			optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
		} else if (scaleType.equals(LoadScaleType.Original)) {
			optionsBuilder.imageScaleType(ImageScaleType.NONE);
		}
		// Memory and disk caching are exclusive here: true caches only on disk, false only in
		// memory.
		optionsBuilder.cacheInMemory(!isCacheOnDisk).cacheOnDisk(isCacheOnDisk);
		// Getting the loader also initialises it if needed and stores isCacheOnDisk for later
		// builders.
		ImageLoader loader = getImagerLoader(context, isCacheOnDisk);
		loader.displayImage(imageUri, imageView, optionsBuilder.build(), listener);
	}

	/**
	 * Draws a bitmap cropped to a circle by filling a circle with a paint backed by a bitmap
	 * shader. Scale and radius are recomputed on each bounds change, so radius stays 0 until
	 * bounds are set. As an inner non-static class, it needs an ImageLoaderUtils instance to be
	 * constructed.
	 */
	class CircleDrawable extends Drawable {
		public static final String TAG = "CircleDrawable";
		protected float radius;
		protected final Paint paint;
		protected final int margin;
		protected final BitmapShader bitmapShader;
		protected Bitmap oBitmap;

		public CircleDrawable(Bitmap oBitmap) {
			this(oBitmap, 0);
		}

		public CircleDrawable(Bitmap oBitmap, int margin) {
			this.margin = margin;
			this.oBitmap = oBitmap;
			// CLAMP repeats edge pixels wherever the shader reaches past the bitmap; the cover
			// scaling below keeps the bitmap filling the bounds.
			this.bitmapShader = new BitmapShader(oBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setShader(bitmapShader);
		}

		@Override
		public void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
			paint.setColorFilter(cf);
		}

		@Override
		public int getOpacity() {
			// Reported as translucent because the area outside the circle is left transparent.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		protected void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);

			computeBitmapShaderSize();
			computeRadius();
		}

		/**
		 * 计算bitmapShader的大小 将bitmap缩放到铺满当前边界
		 */
		public void computeBitmapShaderSize() {
			Rect bounds = getBounds();
			if (bounds == null)
				return;

			Matrix matrix = new Matrix();

			float scaleX = (float) bounds.width() / (float) oBitmap.getWidth();
			float scaleY = (float) bounds.height() / (float) oBitmap.getHeight();
			// The larger factor makes the bitmap cover the bounds in both directions, cropping the
			// overflow. For example, bounds of 200x100 over a 100x100 bitmap give scaleX 2 and
			// scaleY 1, so 2 is used and the bitmap becomes 200x200.
			float scaleFactor = scaleX > scaleY ? scaleX : scaleY;

			matrix.postScale(scaleFactor, scaleFactor);
			bitmapShader.setLocalMatrix(matrix);
		}

		public void computeRadius() {
			Rect bounds = getBounds();
			float w = bounds.width();
			float h = bounds.height();
			float x = w < h ? w : h;
			// The radius is half the shorter side minus the margin; for example, 200x100 with
			// margin 5 gives 50 - 5 = 45.
			radius = x / 2f - margin;
		}

		@Override
		public void draw(Canvas canvas) {
			Rect bounds = getBounds();
			// The centre is taken from width and height alone, so it is relative to the canvas
			// origin, not to bounds.left and bounds.top.
			canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, radius, paint);
		}
	}

	class CircleBitmapDisplayer implements BitmapDisplayer {
		protected final int margin;

		public CircleBitmapDisplayer() {
			this(0);
		}

		public CircleBitmapDisplayer(int margin) {
			this.margin = margin;
		}

		@Override
		public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
			if (imageAware instanceof ImageViewAware) {
				// Wraps each loaded bitmap in a CircleDrawable with this displayer's margin; any
				// target other than an ImageViewAware is rejected with the exception below.
				imageAware.setImageDrawable(new CircleDrawable(bitmap, margin));
			} else {
				throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
			}
		}
	}
}
