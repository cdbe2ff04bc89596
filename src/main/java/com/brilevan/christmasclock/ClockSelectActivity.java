package com.brilevan.christmasclock;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

/**
 * The configuration screen for the ChristmasClockWidget.
 */
public class ClockSelectActivity extends Activity implements View.OnClickListener, Animation.AnimationListener
{
	public final static String LOG_TAG = "ChristmasClock";
	
	/* ========================================================= */
    /* Constants ----------------------------------------------- */
    /* ========================================================= */
	
	// Preference names
	public static final String PREFS_NAME = "ChristmasClockPrefs";
	
	/**
	 * Clock layouts are numbered from 1 and looked up by name at runtime, e.g. index 3 gives
	 * "christmas_clock3_layout".
	 */
	private final static String mLayoutNameTemplate = "christmas_clock%d_layout";
	
	/*  ========================================================= */
    /*  Members ------------------------------------------------- */
    /*  ========================================================= */
	
    private int mAppWidgetId;

	private ViewSwitcher mClockView;
	private final ViewGroup.LayoutParams mClockViewLayoutParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	
	private Button mNextClockBtn;
	private Button mPrevClockBtn;
	private Button mSelectClockBtn;
	private CompoundButton mToggleInfoBtn;
	private TextView mInfoTextView;
	
	private TextView mCurrentNumTextView;

	private LayoutInflater mInflater;

	private int mClockCount;
	/**
	 * Index of the shown clock, from 1 to mClockCount. It survives recreation under the "idx" key.
	 */
	private int mCurrentGlobalViewIdx;

	
	private Animation mAnimationRightIn;
	private Animation mAnimationRightOut;
	private Animation mAnimationLeftIn;
	private Animation mAnimationLeftOut;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_clock);
		// Cancel is set first so that leaving by Back tells the widget host the configuration
		// failed.
		setResult(RESULT_CANCELED);

		mInflater = getLayoutInflater();

		// Set background
        View contentView = findViewById(R.id.content_view);
        contentView.setBackgroundResource(R.drawable.background);
        
        // Setup ClockView
		mClockView = findViewById(R.id.clock_view);
		
		mAnimationRightIn = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
		mAnimationRightOut = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
		mAnimationLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		mAnimationLeftOut = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		
		// Figure out what clock layout to show
		mCurrentGlobalViewIdx = savedInstanceState != null ? savedInstanceState.getInt("idx", 1) : 1;
		
		// Must be read before initClockView, which uses the count to choose the neighbouring
		// clock.
		mClockCount = getResources().getInteger(R.integer.clocks_count);
		
		// Initialize view
		initClockView(mCurrentGlobalViewIdx);
		
		mNextClockBtn = findViewById(R.id.next_clock);
		mNextClockBtn.setOnClickListener(this);
		mPrevClockBtn = findViewById(R.id.prev_clock);
		mPrevClockBtn.setOnClickListener(this);
		mSelectClockBtn = findViewById(R.id.select_clock);
		mSelectClockBtn.setOnClickListener(this);
		mToggleInfoBtn = findViewById(R.id.toggle_info_button);
		mToggleInfoBtn.setVisibility(View.INVISIBLE);
		
		mCurrentNumTextView = findViewById(R.id.current_num_text);
		
		mInfoTextView = findViewById(R.id.info_text);
		mInfoTextView.setVisibility(View.INVISIBLE);
		
		updateButtonsAndStatus();

		// Read the ID of the widget being configured
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// If no extras are present, mAppWidgetId keeps its default of 0.
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		
		// Set up AdSense ads
        GoogleAdView googleAdView = findViewById(R.id.adview);
        AdSenseSpec adSenseSpec =
            new AdSenseSpec("YOUR_ADSENSE_CLIENT_ID") 
			            .setCompanyName("Example Studio")
			            .setAppName(getResources().getString(R.string.app_name))	// Set your generic keywords. 
			            .setKeywords( 
			            "christmas,swiss,clock,merry,widget,holiday,collection,feast,santa,claus,precious,luxury," +
			            "magic,watch,energy,fun,new,year,forest,tree,child,nature") 	
						.setChannel("YOUR_ADSENSE_CHANNEL_ID")
						.setAdType(AdSenseSpec.AdType.TEXT); 
        adSenseSpec.setAdTestEnabled(false);
        googleAdView.showAds(adSenseSpec);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("idx", mCurrentGlobalViewIdx);
	}

	@Override
    public void onClick(View v) 
	{
		if (v == mNextClockBtn)
		{
			// The index moves only when the neighbouring layout was loaded. The buttons are
			// refreshed either way.
			if (prepareClockView(true))
			{
				++mCurrentGlobalViewIdx;
				mClockView.showNext(); // set the switcher to display next view
			}
			updateButtonsAndStatus();
		}
		else if (v == mPrevClockBtn)
		{
			if (prepareClockView(false))
			{
				--mCurrentGlobalViewIdx;
				// Both directions call showNext. Only the animations set in prepareClockView
				// differ.
				mClockView.showNext();
			}
			updateButtonsAndStatus();
		}
		else if (v == mSelectClockBtn)
		{
			// First read existing widget settings, if any
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			// Store this view id into internal widget settings
			int currentViewId = mClockView.getCurrentView().getId();
			// The key is the widget ID as a string, the same key
			// ChristmasClockWidgetProvider.buildUpdate reads.
			editor.putInt(String.valueOf(mAppWidgetId), currentViewId);
			// Committed before buildUpdate so that the provider reads the new value.
			editor.commit();

			// Push widget update to surface with newly set clock layout id
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(this);
			// The host does not call onUpdate after a configuration activity finishes, so the
			// first update is pushed here.
			ChristmasClockWidgetProvider.buildUpdate(getApplicationContext(),
					appWidgetManager, new int[] { mAppWidgetId });

			// Make sure we pass back the original appWidgetId
			Intent resultValue = new Intent();
			// The result must carry the same widget ID for the host to accept the configuration.
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
			setResult(RESULT_OK, resultValue);
			finish();
		}
    }

	/**
	 * Inflates default layout. OR current layout as in saved instance 
	 * restored by onCreate.
	 * @param startViewIdx Key parameter that specifies which layout to show for
	 * clock view start.
	 */
	private void initClockView(int startViewIdx) {
		String layoutName = String.format(mLayoutNameTemplate, startViewIdx);
		int layoutId = getResources().getIdentifier(layoutName, "layout",
				getPackageName());
		View mainView = mInflater.inflate(layoutId, null);

		// When starting view is last one - add previous as "next"
		int nextStartViewIdx = startViewIdx != mClockCount ? startViewIdx + 1 : startViewIdx - 1;

		// Add loaded view as first view, and add second logical view
		layoutName = String.format(mLayoutNameTemplate, nextStartViewIdx); 
		layoutId = getResources().getIdentifier(layoutName, "layout",
				getPackageName());
		View extraView = mInflater.inflate(layoutId, null);
		
		// The switcher holds exactly two children. prepareClockView later swaps the hidden one.
		mClockView.addView(mainView, 0, mClockViewLayoutParams);
		mClockView.addView(extraView, 1, mClockViewLayoutParams);
	}
	
	/**
	 * Prepares the ViewSwitcher to switch to next/previous layout in provided direction arg.
	 * @param isNext true to prepare the next layout, false for the previous one
	 * @return true if preparing was successful.
	 */
	private boolean prepareClockView(boolean isNext)
	{
		// Figure out which view to replace and prepare the layout
		int currentViewIdx = mClockView.getDisplayedChild();
		// The child that is not displayed is replaced with the layout one step in the requested
		// direction.
		int replaceViewIdx = 1;
		int layoutIdxToReplace = 0;
		
		if (currentViewIdx == 1 && isNext)
		{
			replaceViewIdx = 0;
			layoutIdxToReplace = mCurrentGlobalViewIdx + 1;
		}
		else if (currentViewIdx == 0 && isNext)
		{
			replaceViewIdx = 1;
			layoutIdxToReplace = mCurrentGlobalViewIdx + 1;
		}
		else if (currentViewIdx == 1 && !isNext)
		{
			replaceViewIdx = 0;
			layoutIdxToReplace = mCurrentGlobalViewIdx - 1;
		}
		else if (currentViewIdx == 0 && !isNext)
		{
			replaceViewIdx = 1;
			layoutIdxToReplace = mCurrentGlobalViewIdx - 1;
		}
		
		boolean result = false;
		
		// 0 means a step before clock 1, so nothing is loaded. A step past the last clock yields
		// no resource ID and fails below.
		if (layoutIdxToReplace != 0)
		{
			String layoutName = String.format(mLayoutNameTemplate, layoutIdxToReplace);
			int layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
		
			if (layoutId != 0)
			{
				try {
					View nextView = mInflater.inflate(layoutId, null);
					mClockView.removeViewAt(replaceViewIdx);
					// The new view always goes to position 1, after the child that remains.
					mClockView.addView(nextView, 1, mClockViewLayoutParams);
					
					// Next slides in from the right and out to the left. Previous does the
					// reverse.
					if (isNext)
					{
						mClockView.setInAnimation(mAnimationRightIn);
						mClockView.setOutAnimation(mAnimationLeftOut);
					}
					else
					{
						mClockView.setInAnimation(mAnimationLeftIn);
						mClockView.setOutAnimation(mAnimationRightOut);
					}
				
					result = true;
				}
				catch (InflateException ie)
				{
					Log.d(LOG_TAG, "Error! Failed to inflate!" + ie.getCause());
					result = false;
				}
			}
			else
			{
				Log.d(LOG_TAG, "Error! Failed to find resource ID for: " + layoutName);
				result = false;
			}
		}
		return result;
	}

	private void updateButtonsAndStatus()
	{
		// Set the status - i.e. %COUNT of %TOTAL
		mPrevClockBtn.setEnabled(mCurrentGlobalViewIdx > 1); // only enable prev if it's >=2
		// The two checks keep navigation within 1..mClockCount.
		mNextClockBtn.setEnabled(mCurrentGlobalViewIdx < mClockCount);
		
		// Shows e.g. "3 of 9".
		String curText = new StringBuilder().append(mCurrentGlobalViewIdx)
									.append(" of ")
									.append(mClockCount)
		             				.toString();
		mCurrentNumTextView.setText(curText);
	}
	
	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

}
