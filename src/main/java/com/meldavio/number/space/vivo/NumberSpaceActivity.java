/*
 * Hosts a native game inside a GameActivity and adds account login, mediated banner and
 * full-screen video ads, vibration, URL opening and asset extraction around it. The static block
 * and onCreate load the native game library. If the first load fails, onCreate retries with a full
 * path under the app's native library directory. onCreate then layers a fading logo, a bottom
 * banner container and a full-screen ad layout over the game view, and starts a thread that
 * retries failed ad loads. initAd starts the ad SDK, whose success callback loads both ads. The
 * public methods are entry points for showing ads, vibrating, logging in and exiting, and results
 * go back through the native methods adFinish and clearDataByExitGame.
 */
package com.meldavio.number.space.vivo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.google.androidgamesdk.GameActivity;
import com.meldavio.number.space.vivo.utils.AppSigning;
import com.meldavio.number.space.vivo.utils.UIUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

public class NumberSpaceActivity extends GameActivity {
	private static String LOGTAG = "number_space_game";
	private Vibrator vibrator = null;

	/**
	 * Set in onCreate so the exit dialog's cancel callback can reopen login with this activity.
	 */
	private Activity current = null;
	/**
	 * Only the account login callback sets this to true; cancelling the exit dialog reopens login
	 * while it is still false.
	 */
	private boolean login = false;
	
	private TTAdNative.NativeExpressAdListener mBannerListener;
	private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
	private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
	private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
	private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
	private TTNativeExpressAd mBannerAd;
	private TTFullScreenVideoAd mTTFullScreenVideoAd;

	/**
	 * Keeps the retry thread looping; volatile because onDestroy clears it on the main thread
	 * while the thread reads it.
	 */
	private volatile boolean loadAdRunning = true;

	public String mMediaId;
	private FrameLayout mBannerContainer;

	/**
	 * Marks the current full-screen ad as a reward request; a video bar tap consumes it and calls
	 * adFinish once.
	 */
	private boolean showAdByGem = false;

	/**
	 * The retry thread skips all reloads until initAd sets this.
	 */
	private volatile boolean initAd = false;
	private String appId = "YOUR_APP_ID";
	private String bannerCodeId = "YOUR_BANNER_CODE_ID";
	private String fullCodeId = "YOUR_FULL_CODE_ID";
	/**
	 * Load callbacks set these to 1 on error and back to 0 on a successful load; the retry thread
	 * reloads each ad while its byte is 1.
	 */
	private volatile byte loadBannerError = 0;// 0:no error, 1:load error
	private volatile byte loadFullError = 0;// 0:no error, 1:load error
	static {
		// This load is not caught here, so an error from it is not handled by this class.
		System.loadLibrary("c++_shared");
		try {
			// On failure gameLibraryLoaded stays false, which makes onCreate try again with an
			// absolute path.
			System.loadLibrary("game");
			gameLibraryLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			Log.e(LOGTAG, "Failed to load library: " + e.getMessage());
		}
	}

	/**
	 * Puts the window in immersive mode: on API 28 and above content may draw into the cutout
	 * area, and the hidden bars come back only briefly on a swipe.
	 */
	private void hideSystemUI() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
		}

		View decorView = getWindow().getDecorView();

		// 使用 WindowInsetsControllerCompat 隐藏系统栏
		WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), decorView);
		windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
		windowInsetsController.hide(WindowInsetsCompat.Type.displayCutout());
		windowInsetsController.setSystemBarsBehavior(
				WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window setup, static context, asset manager, files path and vibrator are all
		// prepared before super.onCreate runs.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		hideSystemUI();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		Log.d (LOGTAG, "gles version:" + info.reqGlEsVersion);

		applicationContext = getApplicationContext();
		assetManager = applicationContext.getResources().getAssets();

		// The trailing slash lets extraction code append a relative asset name directly, so
		// data/x.bin becomes <files dir>/data/x.bin.
		localDirectory = applicationContext.getFilesDir().getPath() + "/";
		vibrator = (Vibrator) applicationContext.getSystemService(VIBRATOR_SERVICE);

		super.onCreate(savedInstanceState);


		current = this;
		// This is the fallback when the static block failed. System.load needs a full path, which
		// getLibraryPath builds from the native library directory and the mapped name, libgame.so
		// on Android.
		if (!gameLibraryLoaded) {
			String libraryPath = getLibraryPath("game");
			if (libraryPath != null) {
				try {
					System.load(libraryPath);
					gameLibraryLoaded = true;
				} catch (UnsatisfiedLinkError e) {
					Log.e(LOGTAG, "Failed to load library manually: " + e.getMessage());
				}
			} else {
				Log.e(LOGTAG, "Library path is null");
			}
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		View logoInterstitialView = inflater.inflate(R.layout.logo,null);
		ImageView imageView = logoInterstitialView.findViewById(R.id.imageView);
		TextView textView = logoInterstitialView.findViewById(R.id.textView);
		imageView.setImageResource(R.drawable.logo);
		textView.setText("示例工作室");
		textView.setTextColor(Color.LTGRAY);
		// One animation instance drives both the image and the text, fading them from 0 to 1 over
		// 3000 ms. Its end listener then removes the whole logo overlay, so the logo shows for
		// about three seconds.
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(3000);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// If the overlay already has no parent, the removal is skipped.
				ViewGroup parent = (ViewGroup) logoInterstitialView.getParent();
				if (parent != null) {
					parent.removeView(logoInterstitialView);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		imageView.startAnimation(animation);
		textView.startAnimation(animation);
		addContentView(logoInterstitialView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// The banner spans the full width at the bottom and is only as tall as its content.
		FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		View bannerView = LayoutInflater.from(this).inflate(
				R.layout.mediation_activity_banner,null,false);
		addContentView(bannerView, bannerLayoutParams);
		// findViewById searches content already added, so this must come after the banner layout
		// is added.
		mBannerContainer = findViewById(R.id.banner_container);

		View fullVideoView = LayoutInflater.from(this).inflate(
				R.layout.mediation_activity_interstitial_full,null);
		// Added last, so this layout is drawn above the banner and the logo overlay.
		addContentView(fullVideoView,
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
				));


		// Every 5 s, once initAd is set, this thread reloads any ad whose last load failed. It
		// stops at most about 5 s after onDestroy clears loadAdRunning.
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(loadAdRunning)
				{
					Log.d("load_ad","load ad sleep initAd:" + initAd + " loadBannerError:" + loadBannerError + " loadFullError:" + loadFullError);
					try {
						Thread.sleep(5000L);
					}
					catch (InterruptedException e) {
						Log.e (LOGTAG, "load ad sleep error:" + e.getMessage());
					}

					if(initAd) {
						if(loadBannerError == 1)
							loadBannerAd();
						if(loadFullError == 1)
							loadInterstitialFullAd();
					}
				}
			}
		}).start();

		// The signing SHA-1 is only written to the log.
		String sha1 = AppSigning.getSha1(this.getApplicationContext());
		Log.d (LOGTAG, "app sha1:" + sha1);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the retry loop at its next check, then releases the banner and the full-screen ad
		// held by this activity.
		loadAdRunning = false;
		if (mBannerAd != null) {
			mBannerAd.destroy();
		}
		if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
			mTTFullScreenVideoAd.getMediationManager().destroy();
		}
	}
	/**
	 * Requests one banner sized to the screen width by 70 dp, both converted to pixels. Listeners
	 * are rebuilt on each call, and the result arrives in mBannerListener.
	 */
	private void loadBannerAd() {
		MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
				.setAllowShowCloseBtn(false)
				.setMediationNativeToBannerListener(new MediationNativeToBannerListener() {
					@Override
					public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo iMediationNativeAdInfo) {
						Log.d (LOGTAG, "iMediationNativeAdInfo:" + iMediationNativeAdInfo.getAdImageMode());
						return null;
					}
				})
				.build();
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(bannerCodeId)
				.setImageAcceptedSize(UIUtils.dp2px(this, UIUtils.getScreenWidthDp(this)), UIUtils.dp2px(this, 70))
				.setMediationAdSlot(mediationAdSlot)
				.build();
		TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);

		initListeners();
		adNative.loadBannerExpressAd(adSlot,mBannerListener);
	}
	/**
	 * Attaches the interaction and dislike listeners to the loaded banner and puts its view in the
	 * container, replacing whatever the container held. With no banner loaded it only logs.
	 */
	private void showBannerAd() {
		if (this.mBannerAd != null) {
			this.mBannerAd.setExpressInteractionListener(this.mBannerInteractionListener);
			this.mBannerAd.setDislikeCallback(this, this.mDislikeCallback);

			View bannerView = mBannerAd.getExpressAdView();
			if (bannerView != null && mBannerContainer != null) {
				//把Banner View 添加到ViewContainer中
				mBannerContainer.removeAllViews();
				mBannerContainer.addView(bannerView);
				Log.d(LOGTAG, "add banner ad success");
			}
		} else {
			Log.d(LOGTAG, "请先加载广告或等待广告加载完毕后再展示广告");
		}
	}


	private void initListeners()
	{
		this.mBannerListener = new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int errCode, String errMsg) {
				Log.d(LOGTAG, "banner load fail: errCode: "+errCode+", errMsg: "+errMsg);
				// Marks the banner for reload by the retry thread.
				loadBannerError = 1;
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// A null or empty list leaves loadBannerError unchanged, so an earlier error is
				// still retried.
				if (ads == null || ads.size()<1) {
					Log.d(LOGTAG,"banner load success, but list is null");
					return;
				}
				Log.d(LOGTAG,"banner load success size:" + ads.size());
				loadBannerError = 0;

				// Only the first ad of the list is used; the banner it replaces is destroyed.
				if (mBannerAd != null) {
					mBannerAd.destroy();
				}
				mBannerAd = ads.get(0);

				//在获取到广告后展示
				showBannerAd();
			}
		};

		this.mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				Log.d(LOGTAG, "banner clicked");
			}

			@Override
			public void onAdShow(View view, int type) {
				Log.d(LOGTAG, "banner showed");
			}

			@Override
			public void onRenderFail(View view, String msg, int errCode) {
				Log.d(LOGTAG, "banner renderFail, errCode"+errCode+", errMsg: "+msg);
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				Log.d(LOGTAG, "banner render success");
			}
		};

		this.mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value, boolean enforce) {
				// Closing the banner through the dislike dialog requests a new one, which replaces
				// the closed banner once it loads.
				loadBannerAd();//重新拉取
				Log.d(LOGTAG, "banner closed");
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onShow() {

			}
		};

	}
	/**
	 * Requests a portrait full-screen video ad that is muted at 0.7 volume with the close button
	 * disallowed. mFullScreenVideoListener stores the loaded ad, and showInterstitialFullAd shows
	 * it later.
	 */
	private void loadInterstitialFullAd() {

		AdSlot slot = new AdSlot.Builder()
				.setCodeId(fullCodeId)
				.setOrientation(TTAdConstant.VERTICAL)
				.setMediationAdSlot(new MediationAdSlot.Builder()
						.setMuted(true)
						.setVolume(0.7f)
						.setBidNotify(true)
						.setAllowShowCloseBtn(false)
						.build())
				.build();

		TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);

		initFullListeners();
		adNative.loadFullScreenVideoAd(slot, mFullScreenVideoListener);
	}

	private void initFullListeners()
	{
		mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.d(LOGTAG, "InterstitialFull onError code = " + code + " msg = " + message);
				// Flags the full-screen ad for the retry thread.
				loadFullError = 1;
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				Log.d(LOGTAG, "InterstitialFull onFullScreenVideoLoaded");
				loadFullError = 0;
				// The ad loaded before is destroyed before it is replaced.
				if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
					mTTFullScreenVideoAd.getMediationManager().destroy();
				}
				mTTFullScreenVideoAd = ad;
			}

			@Override
			public void onFullScreenVideoCached() {
				Log.d(LOGTAG, "InterstitialFull onFullScreenVideoCached");
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
				Log.d(LOGTAG, "InterstitialFull onFullScreenVideoCached");
				// The cached ad becomes the one that showInterstitialFullAd will show.
				mTTFullScreenVideoAd = ad;
			}
		};

		this.mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
			@Override
			public void onAdShow() {
				Log.d(LOGTAG, "InterstitialFull onAdShow");
			}

			@Override
			public void onAdVideoBarClick() {
				Log.d(LOGTAG, "InterstitialFull onAdVideoBarClick");
				//获取插播广告奖励
				if(showAdByGem)
				{
					// Clearing the flag before adFinish makes a reward request pay out at most
					// once, even after repeated taps.
					showAdByGem = false;
					adFinish();
				}
			}

			@Override
			public void onAdClose() {
				Log.d(LOGTAG, "InterstitialFull onAdClose");

				//加载下一条插屏广告
				loadInterstitialFullAd();
			}

			@Override
			public void onVideoComplete() {
				Log.d(LOGTAG, "InterstitialFull onVideoComplete");
			}

			@Override
			public void onSkippedVideo() {
				Log.d(LOGTAG, "InterstitialFull onSkippedVideo");
			}

		};
	}
	/**
	 * Needs a loaded ad. The interaction listener is attached at show time, so the reward and
	 * reload callbacks apply to every ad shown.
	 */
	private void showInterstitialFullAd() {
		if (this.mTTFullScreenVideoAd == null) {
			Log.d(LOGTAG, "请先加载广告或等待广告加载完毕后再调用show方法");
			return;
		}
		//在获取到广告后展示
		this.mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.mFullScreenVideoAdInteractionListener);
		this.mTTFullScreenVideoAd.showFullScreenVideoAd(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Deletes depth-first because File.delete fails on a non-empty directory. A path that does not
	 * exist makes delete return false, and that is reported on stderr.
	 */
	public static void deleteDirectory(File directory) {
		// 如果是目录，则先删除目录下的所有文件和子目录
		if (directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files != null) {
				for (File file : files) {
					deleteDirectory(file); // 递归删除子目录
				}
			}
		}

		// 删除目录或文件
		boolean deleted = directory.delete();
		if (!deleted) {
			System.err.println("Failed to delete directory: " + directory);
		}
	}

	/**
	 * Copies one asset to the same relative path under localDirectory, creating parent folders as
	 * needed.
	 */
	private void extractAsset(String sourceToExtract)
	{
		// Check if the extracted file exists
		File targetFile = new File(localDirectory + sourceToExtract);
		// Any existing file at the target path counts as extracted; a failed copy deletes its
		// partial file.
		if (targetFile.exists())
			Log.d (LOGTAG, sourceToExtract + " already exists. No extraction needed.\n");
		else {
			Log.d (LOGTAG, sourceToExtract + " doesn't exist. Extraction needed. \n");
			File targetParentFolder = targetFile.getParentFile();
			if (!targetParentFolder.exists()) {
				// 创建父目录及其上级目录
				if (targetParentFolder.mkdirs()) {
					// 目录创建成功
				} else {
					// 目录创建失败
					Log.e(LOGTAG, "Failed to create directory. \n");
					return;
				}
			}
			// RandomAccessFile in rw mode creates the target file, and try-with-resources closes
			// both streams even when the copy fails.
			try (InputStream is = assetManager.open(sourceToExtract);
				 RandomAccessFile raf = new RandomAccessFile(targetFile, "rw"))
			{

				// Loop over the bytes in this entry
				int c = 0;
				byte[] bytes = new byte[1024];
				// A 2500-byte asset is written as 1024, 1024 and 452 bytes; the loop ends when
				// read returns -1.
				while ((c = is.read(bytes, 0, 1024)) > 0)
					raf.write(bytes, 0, c);

			} catch (Exception ex) {
				Log.e(LOGTAG, "Failure in extractAssets(): " + ex.toString() + " " + targetFile.getPath());
				targetFile.delete();
			}
			if (targetFile.exists())
				Log.d (LOGTAG, "File extracted successfully");
		}
	}

	/**
	 * Rebuilds the target folder by deleting it recursively, recreating it and copying each entry
	 * listed under the asset path. If the delete leaves the folder in place, nothing is copied.
	 */
	private void extractAssetDirectory(String sourceToExtract)
	{
		// Check if the asset directory exists
		File targetFolder = new File(localDirectory + sourceToExtract);
		deleteDirectory(targetFolder);
		if (targetFolder.exists())
			Log.d (LOGTAG, sourceToExtract + " already exists. No extraction needed.\n");
		else {
			Log.d (LOGTAG, sourceToExtract + " doesn't exist. Extraction needed. \n");

			if (!targetFolder.mkdirs()) {
				// 目录创建失败
				Log.e(LOGTAG, "Failed to create directory. \n");
				return;
			}

			try
			{
				// list returns names relative to sourceToExtract, so each name is joined with a
				// slash for both the asset and the file path. Because the catch sits outside the
				// loop, an exception on one entry skips every entry after it.
				String[] listedFiles = assetManager.list(sourceToExtract);
				if (listedFiles != null) {
					for (String filename : listedFiles)
					{
						try (RandomAccessFile raf = new RandomAccessFile(new File(targetFolder.getPath().concat("/").concat(filename)), "rw");
							 InputStream is = assetManager.open(sourceToExtract.concat("/").concat(filename)))
						{
							// Loop over the bytes in this entry
							int c = 0;
							byte[] bytes = new byte[1024];
							while ((c = is.read(bytes, 0, 1024)) > 0)
								raf.write(bytes, 0, c);
						}
					}
				}
			} catch (Exception ex) {
				Log.e(LOGTAG, "Failure in extractAssets(): " + ex.toString() + " " + targetFolder.getPath());
			}
			if (targetFolder.exists())
				Log.d (LOGTAG, "File extracted successfully");
		}
	}


	/**
	 * Does nothing when no vibrator is present. API 26 and above use a one-shot effect at default
	 * amplitude; older versions pass the duration directly. A null argument would throw on
	 * unboxing.
	 */
	public void vibrate(Integer milliseconds) {

		if (vibrator ==  null || !vibrator.hasVibrator())
			return;

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			VibrationEffect effect = VibrationEffect.createOneShot(milliseconds,VibrationEffect.DEFAULT_AMPLITUDE);

			vibrator.vibrate(effect);
		}
		else
		{
			vibrator.vibrate(milliseconds);
		}
	}

	public void openURL(String url) {
		// Hands the URL to any app that handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException when none does.
		Intent browserIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}

	public void showInterstitialAd() {
		Log.d(LOGTAG, "show interstitial ad");
		// An ordinary ad grants no gem, even if an earlier gem request found no ad loaded.
		showAdByGem = false;

		showInterstitialFullAd();
	}

	public void showInterstitialAdByGem()
	{
		Log.d (LOGTAG, "show interstitial ad by gem");
		// Set even when no ad is loaded yet. In that case showInterstitialFullAd returns early and
		// the flag stays set until a video bar tap or showInterstitialAd clears it.
		showAdByGem = true;

		showInterstitialFullAd();
	}

	public void exitByGame() {
		exitGame();
	}

	public void onMoveToBack()
	{
		this.moveTaskToBack(true);
	}


	public void exitGame() {
		// Shows the account SDK's exit dialog. Cancel reopens login if the player is not logged
		// in; confirm lets native code clear its data, moves the task back and ends the process.
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
				if(!login)
					VivoUnionSDK.login(current);
			}

			@Override
			public void onExitConfirm() {
				clearDataByExitGame();
				onMoveToBack();
				System.exit(0);
				finishAffinity();
			}
		});
	}

	public void initLogin()
	{
			// Privacy consent is reported before the callback is registered and login starts. A
			// cancelled login opens the exit dialog, and cancelling that dialog logs in again
			// while login is false.
			VivoUnionSDK.onPrivacyAgreed(getApplicationContext());
			VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
				@Override
				public void onVivoAccountLogin(String username,String usertype,String openid) {
					login = true;
					Log.d(LOGTAG,"vivo_login username:"+ username);
				}

				//登出回调
				@Override
				public void onVivoAccountLogout(int i) {
					Log.d(LOGTAG,"vivo_login logout i:"+i);
				}


				//登录失败/取消登录回调
				@Override
				public void onVivoAccountLoginCancel() {
					Log.d(LOGTAG,"vivo_login cancel");
					NumberSpaceActivity.this.exitGame();
				}
			});
			VivoUnionSDK.login(this);

	}


	/**
	 * Implemented in the native game library; called after a reward request's video bar tap.
	 */
	public native void adFinish();

	public native void clearDataByExitGame();

	/**
	 * Static so the static initializer can set it; onCreate reads it to decide on the fallback
	 * load.
	 */
	private static boolean gameLibraryLoaded;
	private static Context applicationContext;
	private AssetManager assetManager;

	/**
	 * Set in onCreate with a trailing slash; extraction paths are built by appending a relative
	 * name to it.
	 */
	private static String localDirectory;

	private String getLibraryPath(String library_name) {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
			// The path is built without checking that the file exists; System.load reports a
			// missing file as UnsatisfiedLinkError.
			File libFile = new File(new File(ai.nativeLibraryDir), System.mapLibraryName(library_name));
			return libFile.getAbsolutePath();
		} catch (PackageManager.NameNotFoundException e) {
			Log.e (LOGTAG, "get library_name path error:" + e.getMessage());
			return null;
		}
	}


	/**
	 * Initializes the ad SDK with mediation and multi-process support, then starts it. On success
	 * it relaunches this activity's intent and loads both ads; on failure it only logs.
	 */
	private void initAd()
	{
		Log.i(LOGTAG, "init csj ad");
		TTAdSdk.init(this,
				new TTAdConfig.Builder()
						.appId(appId)
						.useMediation(true)
						.supportMultiProcess(true)
						.build());

		TTAdSdk.start(new TTAdSdk.Callback() {
			@Override
			public void success() {
				Log.i(LOGTAG, "success: " + TTAdSdk.isSdkReady());
				// Starts this activity's own intent again; what that does depends on the declared
				// launch mode.
				startActivity(getIntent());

				loadBannerAd();
				loadInterstitialFullAd();
			}

			@Override
			public void fail(int code, String msg) {
				Log.i(LOGTAG, "fail:  code = " + code + " msg = " + msg);

			}
		});
		// Lets the retry thread begin reloading failed ads.
		initAd = true;
	}

}
