/*
 * Home screen that opens the capital-letter, small-letter and about screens, asks for confirmation
 * on Back, and checks for a newer app version. onCreate sets up the ad, font and button listeners,
 * stores the installed versionCode in currentVersionCode, and then calls getUpateAppApi. That
 * method's callback saves the server reply through SharedPrefManager and reads it back by key. It
 * then decides whether Alphabet.updateApp shows an update prompt.
 */
package com.galdatro.alphabet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.galdatro.alphabet.Alphabet;
import com.galdatro.alphabet.R;
import com.galdatro.alphabet.common.Constants;
import com.galdatro.alphabet.common.SharedPrefManager;
import com.galdatro.alphabet.manager.connectionManager;
import com.galdatro.alphabet.model.VersionCheckResModelList;
import com.galdatro.alphabet.retrofit.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends Activity {
	Button btnalpha,btnsmall,btnAboutUs;
	private AdView mAdView;
	ArrayList<VersionCheckResModelList.VersionResModel> mVersionModelList=new ArrayList<>();
	VersionCheckResModelList mVersionResMOdel;

	private String strForceUpdateStatus;
	private String strUpdateMessage;
	private String strAPPID;
	private String versionName;

	private int currentVersionCode;
	private final static String TAG= "MainActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		//setMobAd
		mAdView = findViewById(R.id.adView);
		Alphabet.setMobAd(mAdView,MainActivity.this);

		btnalpha = findViewById(R.id.button_capital);
		btnsmall = findViewById(R.id.button_small);
		btnAboutUs = findViewById(R.id.button_about_us);

		// The font is loaded from the assets folder, and createFromAsset fails if no asset exists
		// at this path, so the name must match the file exactly.
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/ARLRDBD.TTF");

		btnalpha.setTypeface(type);
		btnsmall.setTypeface(type);
		btnAboutUs.setTypeface(type);
		// Only the small-letter button gets a 5 px left inset.
		btnsmall.setPadding(5, 0, 0, 0);

		btnalpha.setOnClickListener(new View.OnClickListener() {	
		@Override
	   public void onClick(View v) 
	   {
		Intent in=new Intent(getApplicationContext(), CapitalAlphabet_Activity.class);
		   startActivity(in);
		}	
		});
		btnsmall.setOnClickListener(new View.OnClickListener() {	
			@Override
		   public void onClick(View v) 
		   {
			    Intent in=new Intent(getApplicationContext(), SmallAlphabet_Activity.class);
			    startActivity(in);
			 }		
		});
		btnAboutUs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent in=new Intent(getApplicationContext(), AboutUsActivity.class);
				startActivity(in);
			}
		});

		PackageInfo pinfo = Alphabet.getPackageInfo(this);
		// Must be set before getUpateAppApi runs, since its callback compares the server version
		// against this integer build number, not versionName.
		currentVersionCode= pinfo.versionCode;

		getUpateAppApi();
	}	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	      // Returning true after showing the dialog consumes the Back press, so the activity stays
	      // open until the user taps Ok; other keys fall through to the default handling.
	      if (keyCode == KeyEvent.KEYCODE_BACK)
	      {
	    	  AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    	  alert.setTitle(R.string.app_name);
	    	  alert.setIcon(R.drawable.app_icon);
	    	  alert.setMessage("Are You Sure You Want To Quit?");
	    	  alert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	    		  
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) 
	    		{		                
	                	finish();
	              }
		       });
	            
		          // The negative button opens the store listing instead of cancelling; the dialog
		          // can still be dismissed with Back or by tapping outside it.
		          alert.setNegativeButton("Rate App",new DialogInterface.OnClickListener() {
		 		  @Override
		 			public void onClick(DialogInterface dialog, int which) 
		 			{
		 			    final String appPackageName = getPackageName();
		 		        // The market: scheme targets the Play Store app; if no app handles it,
		 		        // ActivityNotFoundException triggers the web URL fallback for a browser.
		 		        try {
		 		            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		 		       } catch (ActivityNotFoundException anfe) {
		 		            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		 		        }
		 	      }
		 					
	          });
				 
	  		alert.show();
	  		return true;
	      }
	      
	     return super.onKeyDown(keyCode, event); 
	    }



	private void getUpateAppApi() {

		// Without a connection the check is skipped silently, and no update prompt appears for
		// this launch.
		if (!connectionManager.checkInternetConnection(this)) return;

		ApiClient.checkVersion(Constants.AppId, new Callback<VersionCheckResModelList>() {
			@Override
			public void onResponse(Call<VersionCheckResModelList> call, Response<VersionCheckResModelList> response) {

				if (response.isSuccessful()) {
					mVersionResMOdel = response.body();
					String str_success = mVersionResMOdel.getSuccess();

					// The check continues only when the success flag is "1" and the data list is
					// non-empty; anything else ends it without a message.
					if (str_success !=null && str_success.equalsIgnoreCase("1"))
					{
						mVersionModelList = mVersionResMOdel.getData();
						if (mVersionModelList != null && mVersionModelList.size() > 0)
						{
							Log.e("Version---", "Version---" + mVersionModelList.get(0).getCurrent_version());

							// The list is saved first and the single values are then read back by
							// key, so the comparison uses whatever those preference keys hold
							// after the save.
							SharedPrefManager.getInstance(MainActivity.this).saveForceUpdateModelPref(mVersionModelList);

							String strServerVersion = SharedPrefManager.getInstance(MainActivity.this).getStringPref("currentversion");
							strAPPID = SharedPrefManager.getInstance(MainActivity.this).getStringPref("AppId");
							strUpdateMessage = SharedPrefManager.getInstance(MainActivity.this).getStringPref("updatetext");
							strForceUpdateStatus = SharedPrefManager.getInstance(MainActivity.this).getStringPref("action");

							SharedPrefManager.getInstance(MainActivity.this).getStringPref("banner_ad");
							SharedPrefManager.getInstance(MainActivity.this).getStringPref("full_screen_ad");

							// Holds the server version the user chose not to be reminded about; an
							// absent or empty value leaves oldDontshowversion at 0.
							String strDontShowVersion = SharedPrefManager.getInstance(MainActivity.this).getStringPref("dontShowVersion");

							int serverVersion =0;
							int oldDontshowversion = 0;

							if (strDontShowVersion !=null && strDontShowVersion.length()>0) {

							    oldDontshowversion  = Integer.parseInt(strDontShowVersion);
							}

							if (strServerVersion !=null && strServerVersion.length()>0) {

								serverVersion = Integer.parseInt(strServerVersion);


								// Example: installed 5, server 7 and stored dontShowVersion 7
								// gives no prompt. With dontShowVersion 6 or empty,
								// Alphabet.updateApp is called with the message, the action flag
								// and 7. A server version of 0, or one not above the installed
								// one, never prompts.
								if (serverVersion !=0 && serverVersion >currentVersionCode) {

									if (oldDontshowversion !=serverVersion) {

										Log.e(TAG,"strDontShowVersion-- "+strDontShowVersion);
										Log.e(TAG,"strServerVersion-- "+serverVersion);
										Alphabet.updateApp(MainActivity.this,strUpdateMessage,strForceUpdateStatus,serverVersion);

									}else {
										// When the user has already declined this exact version,
										// the values are only logged.
										Log.e(TAG,"strDontShowVersion-- "+strDontShowVersion);
										Log.e(TAG,"strServerVersion-- "+serverVersion);
									}
								}
							}

						}
					}
				}
			}

			@Override
			public void onFailure(Call<VersionCheckResModelList> call, Throwable t) {
				// Failures are only logged; the home screen works the same without the version
				// check.
				Log.e(TAG, "UpdateAppFailure---" + t.getMessage());
			}
		});

	}
}
