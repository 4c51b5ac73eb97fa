/*
 * Runs the device enrollment requirements check as a state machine whose only cursor is the
 * integer OZTrequirementsStatus in InstallationSharedPreferences. processRequirements reads that
 * value and runs the matching step, then either stores the next value and loops or starts
 * asynchronous work and returns. HTTP probes, device registration and license activation report
 * back through onRequestSuccess, onRequestFailure or a broadcast receiver, and each of these
 * writes the next status and calls processRequirements again. onCreate resets the cursor to 0 and
 * picks a plain layout or an animated progress layout. onResume first hands off to another
 * activity when the zero-touch status shows the flow has moved on. At status 10, finishSetup
 * either launches ActivationActivity after a delay or shows a continue button that returns to
 * WelcomeActivity.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.activity.GatewayActivity;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;
import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;

import common.HttpRequest;

import internal.MainActivity;

import o.AgentApp;
import o.CrashHandler;
import o.LicenseStatus;
import o.Prefs;
import o.WelcomeActivity;
import o.ZeroTouchEnrollActivity;

import org.json.JSONException;

import java.util.AbstractMap;
import java.util.HashMap;

public class RequirementsActivity extends Activity implements HttpRequestListener
{
	/**
	 * Passed to CrashHandler and given as the tag of every HttpRequest this activity sends.
	 */
	static String  tag                 = "OZTreqActivity";
	private Button continueButton;

	/**
	 * Filled from TimeReceiver after a successful registration and compared against 90000, which
	 * the inline note equates to 90 seconds, so the unit is milliseconds.
	 */
	private long clockSkew = 0;

	/**
	 * Number of license-activation failures or timeouts that restart the whole check through
	 * status 23 before status 12 is forced. Starting at 3, failures one to three restart the check
	 * and the fourth moves on.
	 */
	private int retriesLeft = 3;

	/**
	 * Shared by the connectivity, cloud and config retry loops. Each failure handler cancels the
	 * previous timer before creating a new one, so only one retry loop is active at a time.
	 */
	private CountDownTimer countDownTimer;

	ImageView firstIcon;
	ImageView secondIcon;
	ImageView thirdIcon;

	Animation firstAnim;
	Animation secondAnim;
	Animation thirdAnim;

	Animation firstLoopAnim;
	Animation secondLoopAnim;
	Animation thirdLoopAnim;

	/**
	 * Probe states used by the retry timers: 0 free to send, 1 request in flight, 2 last request
	 * failed, 3 succeeded. The timer callbacks read them through the static getters at the end of
	 * the class.
	 */
	int		connectivityState = 0; // waiting state by default, not busy yet
	int 	cloudState        = 0; // waiting state by default, not busy yet
	private int configState = 0; // waiting state by default, not busy yet

	/**
	 * Mirrors the installationFlow intent extra so that showContinueOrDelay can choose between the
	 * delayed launch and the continue button.
	 */
	private boolean installationFlow = false;

	/**
	 * Guards only the connectivity retry loop, so a 5601 failure that arrives while the loop is
	 * running does not replace it. onFinish clears it.
	 */
	boolean timerRunning     = false;
	/**
	 * Read by every chaining onAnimationEnd callback. Once cancelAnimations sets it, no further
	 * animation in the cycle is started.
	 */
	boolean animationsCancelled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// handle uncaughtException
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(tag));

		// Keeps the display on while the checks run, since some steps wait on timers of 60 or 90
		// seconds.
		super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// zero touch status 1: requirements check running
		ZeroTouchOemReceiver.setStatus(this, 1);

		// restart the requirements check from the beginning
		Prefs.putInt(this,"InstallationSharedPreferences"
				,"OZTrequirementsStatus",0);


		// get the intent that started this activity
		Intent intent = getIntent();

		// A missing extra counts as true, so only an explicit false selects the animated progress
		// layout.
		if(intent.getBooleanExtra("installationFlow", true))
		{
			setContentView(2131427362);
			installationFlow = true;
		}
		else
		{
			installationFlow = false;
			// Animated branch: the icon and animation fields below are assigned only here and stay
			// null in the installation layout.
			setContentView(2131427361);
			animationsCancelled = false;

			// ------- PROGRESS ANIMATION HANDLERS ------------------
			this.firstIcon  = findViewById(R.id.first_icon );
			this.secondIcon = findViewById(R.id.second_icon);
			this.thirdIcon  = findViewById(R.id.third_icon );

			// Forward pulses: a repeat count of 1 plays each one twice, and fill-after keeps the
			// icon at its final transform when it ends.
			this.firstAnim  = AnimationUtils.loadAnimation(this, R.anim.requirements_icon_pulse);
			this.secondAnim = AnimationUtils.loadAnimation(this, R.anim.requirements_icon_pulse);
			this.thirdAnim  = AnimationUtils.loadAnimation(this, R.anim.requirements_icon_pulse);

			this.firstAnim.setRepeatCount(1);
			this.secondAnim.setRepeatCount(1);
			this.thirdAnim.setRepeatCount(1);

			this.firstAnim.setFillAfter(true);
			this.secondAnim.setFillAfter(true);
			this.thirdAnim.setFillAfter(true);


			// Cycle Animations (first --> second --> third --> first --> second --> third ...)
			firstLoopAnim  = AnimationUtils.loadAnimation(this, R.anim.requirements_icon_pulse);
			secondLoopAnim = AnimationUtils.loadAnimation(this, R.anim.requirements_icon_pulse);
			thirdLoopAnim  = AnimationUtils.loadAnimation(this, R.anim.requirements_icon_pulse);

			// Same pulse resource, but ReverseInterpolator plays these copies backwards, so each
			// icon pulses out and then back.
			firstLoopAnim.setRepeatCount(1);
			secondLoopAnim.setRepeatCount(1);
			thirdLoopAnim.setRepeatCount(1);

			firstLoopAnim.setInterpolator(new ReverseInterpolator());
			secondLoopAnim.setInterpolator(new ReverseInterpolator());
			thirdLoopAnim.setInterpolator(new ReverseInterpolator());

			firstLoopAnim.setFillAfter(true);
			secondLoopAnim.setFillAfter(true);
			thirdLoopAnim.setFillAfter(true);

			// ANIMATION LISTENERS
			firstAnim.setAnimationListener(new Animation.AnimationListener()
			{
				// Starting the first pulse starts the second, whose start in turn starts the
				// third, so all three forward pulses begin together rather than one after another.
				@Override public void onAnimationStart(Animation animation) { secondIcon.startAnimation(secondAnim); }
				@Override public void onAnimationEnd(Animation animation)
				{
					// When the forward pulse ends, the icon switches to its reversed copy unless
					// cancelAnimations has run.
					if(!animationsCancelled)
						firstIcon.startAnimation(firstLoopAnim);
				}
				@Override public void onAnimationRepeat(Animation animation) { }
			});


			// placeholder complete loop
			firstLoopAnim.setAnimationListener(new Animation.AnimationListener()
			{
				// Only the third loop's end listener drives the cycle, so this listener and the
				// second loop's are empty.
				@Override public void onAnimationStart(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation) {}
				@Override public void onAnimationRepeat(Animation animation) {}
			});

			secondAnim.setAnimationListener(new Animation.AnimationListener()
			{
				@Override public void onAnimationStart(Animation animation) { thirdIcon.startAnimation(thirdAnim); }
				@Override public void onAnimationEnd(Animation animation)
				{
					if(!animationsCancelled)
						secondIcon.startAnimation(secondLoopAnim);
				}
				@Override public void onAnimationRepeat(Animation animation) { }
			});

			// placeholder complete loop
			secondLoopAnim.setAnimationListener(new Animation.AnimationListener()
			{
				@Override public void onAnimationStart(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation) {}
				@Override public void onAnimationRepeat(Animation animation) {}
			});

			thirdAnim.setAnimationListener(new Animation.AnimationListener()
			{
				@Override public void onAnimationStart(Animation animation) { }
				@Override public void onAnimationEnd(Animation animation)
				{
					if(!animationsCancelled)
						thirdIcon.startAnimation(thirdLoopAnim);
				}
				@Override public void onAnimationRepeat(Animation animation) { }
			});

			thirdLoopAnim.setAnimationListener(new Animation.AnimationListener()
			{
				@Override public void onAnimationStart(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation)
				{
					// Restarting firstAnim re-triggers all three forward pulses through the start
					// listeners, which keeps the cycle going until animationsCancelled is set.
					if(!animationsCancelled)
						firstIcon.startAnimation(firstAnim);
				}
				@Override public void onAnimationRepeat(Animation animation) {}
			});


			// Starts the chain. Every later animation is started from the listeners above.
			firstIcon.startAnimation(firstAnim);
		}

		this.continueButton = findViewById(R.id.continueButton);
		// Hidden in both layouts until showContinueOrDelay reveals it in the non-installation
		// flow.
		this.continueButton.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		Context context = AgentApp.getContext();
		// onCreate has just set the zero-touch status to 1, so a fresh start normally falls
		// through to processRequirements. Any other value means a later stage already ran and this
		// activity hands off to it.
		int status = ZeroTouchOemReceiver.getStatus(context);
		// check if zero touch flow completed or not...
		if (status != 1 &&
				ZeroTouchOemReceiver.isEnabled(context))
		{
			if (ZeroTouchOemReceiver.isConfigured(context))
			{
				// A completed zero-touch flow goes straight to MainActivity. Otherwise the stored
				// status picks the activity: 2 goes to ActivationActivity, 3 or 4 to
				// ZeroTouchEnrollActivity, and 5 to WelcomeActivity.
				if(ZeroTouchOemReceiver.isCompleted(context))
				{
					Intent intent = new Intent(context, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					this.finish();
				}
				else
				{
					if (status == 2)
					{
						Intent intent = new Intent(context, ActivationActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						this.finish();
					}
					else if (status == 3 || status == 4)
					{
						Intent intent = new Intent(context, ZeroTouchEnrollActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						this.finish();
					}
					else if (status == 5)
					{
						Intent intent = new Intent(context, WelcomeActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						this.finish();
					}
					else
					{
						// For any unrecognised status, the zero-touch status is reset to its start
						// value and the reprise broadcast is sent so that the receiver restarts
						// that flow. The unconfigured case below does the same.
						ZeroTouchOemReceiver.setStatus(context, 0); // Android Zero Touch Status = 0 : START
						Intent intent = new Intent("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
						sendBroadcast(intent);
						this.finish();
					}
				}
			}
			else
			{
				ZeroTouchOemReceiver.setStatus(context, 0); // Android Zero Touch Status = 0 : START
				Intent intent = new Intent("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
				sendBroadcast(intent);
				this.finish();
			}
		}
		else
		{
			// Runs on every resume, so returning from the Wi-Fi picker, date settings or the
			// credential screen continues from whatever status is stored.
			processRequirements();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	//--------------------------------------------------------------------------------
	// on back pressed --------------------------------------------------------------
	@Override
	public void onBackPressed()
	{
	}

	//------------------------------------------------------------------------------------------------------
	// OVERRIDES FOR COMPONENTS THAT MAKE HTTP CALLS TO NOTIFY WHEN THE REQUEST IS TERMINATED AND WITH WHAT ERROR
	//------------------------------------------------------------------------------------------------------
	@Override
	public void onRequestSuccess(int requestCode, String response)
	{
		// Request codes tie each response to its step: 5601 connectivity probe, 5602 cloud probe,
		// 5604 device registration, 5605 config file.
		switch(requestCode)
		{
		case 5601: // connectivity os
			// Setting 3 also makes a running connectivity retry timer cancel itself on its next
			// tick. Status 3 makes processRequirements send the cloud probe next.
			this.connectivityState = 3;
			Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",3);
			processRequirements();
			break;
		case 5602: // cloud reachability
			this.cloudState = 3;
			// Status 4 is turned into 6 by processRequirements, so registration follows the cloud
			// check.
			Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",4);
			processRequirements();
			break;
		case 5604: // REGISTER DEVICE
			this.clockSkew = 0;
			// clock skew initialization

			TimeReceiver.saveServerTime(AgentApp.getContext(),response);
			this.clockSkew = TimeReceiver.getClockSkew(this);

			if(Math.abs(clockSkew) < 90000) // clock within 90 seconds
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",5);
			else		// notify and block at clock check
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",22);

			processRequirements();
			break;
		case 5605: // cfg gooplaser file

			try
			{
				configState = 3;
				// parseConfig returns a map with needUpdate and gooplaser flags. When an update is
				// needed, only whether the type equals 1 reaches saveConfig, and the status is not
				// advanced here.
				AbstractMap result = ConfigManager.parseConfig(this,response);

				if((Boolean)result.get("needUpdate"))
				{
					int configType = ((Boolean)result.get("gooplaser")) ? 1 : 2;

					// launch response saving thread
					ConfigManager.saveConfig(AgentApp.getContext(),(configType == 1));
				}
				else
				{
					// Without an update the check moves on to registration (status 6).
					Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",6);
					processRequirements();
				}
			}
			catch(JSONException e){ e.printStackTrace();
				// A malformed config response stores status 21, which shows the error dialog and
				// resets the check to 0.
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",21); processRequirements();  }

			break;
			default: break;
		}
	}

	@Override
	public void onRequestFailure(int requestCode, String method, String url, Integer statusCode, String statusLine, String
			response)
	{
		switch(requestCode)
		{
			// Ignored once connectivity has already succeeded, so a late failure cannot undo a
			// success.
			case 5601: if(this.connectivityState != 3) // connectivity os
			{
				this.connectivityState = 2;

				// When a retry loop is already running, this failure only records state 2, and the
				// loop's next tick sends the new probe.
				if( !this.timerRunning )
				{
					if (this.countDownTimer != null) {
						try {
							this.countDownTimer.cancel();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// every 10 secs run the probe http request again
					this.timerRunning = true;
					// 60 s window with 10 s ticks. Each tick stops on success, waits while a probe
					// is in flight, or sends a new probe after marking the state busy.
					this.countDownTimer = new CountDownTimer(60000, 10000) {
						@Override
						public void onTick(long l) {
							if (getConnectivityState( RequirementsActivity.this ) == 3) // we connected to a good network in the meantime
								this.cancel();
							else {
								if (getConnectivityState( RequirementsActivity.this ) == 1) // currently busy
								{
								}
								else if (getConnectivityState( RequirementsActivity.this ) == 2 || // previous call failed / errored
										getConnectivityState( RequirementsActivity.this ) == 0) // we are free to call
								{
									// reset the probe state
									connectivityState = 0;
									// mark the probe as busy
									connectivityState = 1;

									HttpRequest probeConfigFile = new HttpRequest(5601, tag, "http://clients3.google.com/generate_204", RequirementsActivity.this);

									probeConfigFile.send(null, null, -1, 0, true);
								}
							}
						}

						@Override
						public void onFinish() {
							// request has terminated
							connectivityState = 0;
							timerRunning = false;
							Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",0);
							processRequirements();
						}
					}.start();
				}
			}
					break;
			case 5602: // cloud reachability
			// A 408 or a -1 status code is treated as a slow but connected network and retried.
			// Any other failure stores status 4, so the following call skips straight to
			// registration.
			if(statusCode == 408 || statusCode == -1) // likely slow network... but probably connected
			{
				if(this.cloudState != 3)
				{
					this.cloudState = 2;

					if (this.countDownTimer != null) {
						try {
							this.countDownTimer.cancel();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// every 5 secs run the probe http request again
					this.countDownTimer = new CountDownTimer(60000, 5000) {
						@Override
						public void onTick(long l) {
							if (getCloudState( RequirementsActivity.this ) >= 3) // we connected to a good network in the meantime
								this.cancel();
							else {
								if (getCloudState( RequirementsActivity.this ) == 1) // currently busy
								{
								}
								else if (getCloudState( RequirementsActivity.this ) == 2 || // previous call failed / errored
										getCloudState( RequirementsActivity.this ) == 0) // we are free to call
								{
									// reset the probe state
									cloudState = 0;

									this.cancel();
									if(NetworkState.isConnected(AgentApp.getContext()))
										startCloudCheck( RequirementsActivity.this );
									else
									{
										Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences",
												"OZTrequirementsStatus",0);
										processRequirements();
									}
								}
							}
						}

						@Override
						public void onFinish() {
							// request has terminated
							cloudState = 0;
							Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",0);
							processRequirements();
						}
					}.start();
				}
			}
			else { // bad gateway, 5XX or other errors
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",4);
			}
			// Runs after both branches. In the retry branch the stored status is left at 3, so
			// this call sends the cloud probe again at once while the timer also watches
			// cloudState.
			processRequirements();
			break;
			case 5604:
				// The registration failure dialog appears only when the stored status is 4. The
				// positive button opens the Wi-Fi picker and keeps status 4; the negative button
				// resends the registration.
				if(Prefs.getInt(this,"InstallationSharedPreferences","OZTrequirementsStatus") == 4) {
					new AlertDialog.Builder(RequirementsActivity.this)
							.setTitle(getString(2131689603))
							.setMessage(getString(2131689600))
							.setPositiveButton(getString(2131689602), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0, int arg1) {
									// go back to the wifi page in order to let the user connect to a network
									Prefs.putInt(AgentApp.getContext(), "InstallationSharedPreferences", "OZTrequirementsStatus",
											4);
									Intent fallbackField = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
									fallbackField.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(fallbackField);
								}
							})
							.setNegativeButton(getString(2131689601), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									sendDeviceInfo();
								}
							})
							.show();
				}
				break;
		case 5605: // cfg gooplaser file
			// Config failure starts a 60 s retry loop with 5 s ticks. The first free tick moves to
			// registration if the network is connected or restarts the check at 0 if it is not.
			configState = 2;

			if( this.countDownTimer != null )
			{
				try {this.countDownTimer.cancel();}
				catch(Exception e){e.printStackTrace();}
			}

			// every 5 secs run the initialisation handler
			this.countDownTimer = new CountDownTimer(60000,5000)
			{
				@Override public void onTick(long l)
				{
					if (getConfigState( RequirementsActivity.this ) >= 3) // we connected to a good network in the meantime
						this.cancel();
					else
					{
						if (getConfigState( RequirementsActivity.this ) == 1) // currently busy
						{
						}
						else if (getConfigState( RequirementsActivity.this ) == 2 || // previous call failed / errored
								getConfigState( RequirementsActivity.this ) == 0) // we are free to call
						{
							// reset the config state
							resetConfigState( RequirementsActivity.this );

							this.cancel();

							if(NetworkState.isConnected(AgentApp.getContext()))
							{
								Prefs.putInt(RequirementsActivity.this, "InstallationSharedPreferences", "OZTrequirementsStatus",
										6);
								processRequirements();
							}
							else
							{
								Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences",
										"OZTrequirementsStatus",0);
								processRequirements();
							}
						}
					}
				}

				@Override
				public void onFinish()
				{
					// request has terminated
					resetConfigState( RequirementsActivity.this );
					// When the window expires without a result, the config state is cleared and
					// the check restarts from 0.
					Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",0);
					processRequirements();
				}
			}.start();
			break;
				default: break;
		}
	}

	//--------------------------------------------------------------------------------
	// ALWAYS ON SERIAL NUMBER CHECK
	private void verifyAlwaysOn()
	{
		// A null or empty serial number shows a toast and stores 20, which processRequirements
		// turns back into 0. A present serial number stores 2, which leads to the connectivity
		// probe.
		String serialNumber = SerialNumber.get();

		// no serial number inserted in advance by user: make them write the serial number
		if(serialNumber == null || serialNumber.equals(""))
		{
			// inform the user of the requirement
			Toast.makeText(this, 2131689822, Toast.LENGTH_SHORT).show();

			Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 20);
		}
		else // serial number is found !
		{
			Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",2);
		}

		// continue with the state machine
		processRequirements();
	}

	final void sendDeviceInfo()
	{
		// The registration body holds the stored DeviceId, the encrypted device GUID as mdmToken,
		// and the current time in milliseconds.
		String initUrl = com.google.firebase.R.RemoteActionCompatParcelizer();

		HttpRequest initRegisterRequest = new HttpRequest(5604, this.tag, initUrl, this);

		HashMap<String, String> elements = new HashMap<>();

		int storedDeviceId  = Prefs.getInt(Vault.getContext(), "VaultSharedPreferences", "DeviceId");
		String storedGuid = Crypto.encrypt(Crypto.getDeviceGuid(AgentApp.getContext()),
				"ENCRYPTION_KEY_PLACEHOLDER");

		elements.put("deviceId",String.valueOf(storedDeviceId));
		elements.put("mdmToken",storedGuid);
		elements.put("timeStamp",Long.toString(System.currentTimeMillis()));

		// Unlike the probes, which pass -1, this call passes 25000. The last argument depends on
		// test mode.
		initRegisterRequest.send(elements, null,25000,0,!AgentApp.isTestMode(this));
	}

	//-------------------------------------------------------------------------------------------
	// PROPERTY REG ID SAVER
	private void savePropertyRegId()
	{
		// cache app property registry id as OEM-<serial number> string
		Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",7);
		// Caches "OEM-" plus the serial number, so serial ABC123 becomes OEM-ABC123. Status 7 is
		// already stored, and the following processRequirements call runs the security check.
		Prefs.putString(getApplicationContext(),"SafeSharedPreferences",
				"PropertyRegId","OEM-"+SerialNumber.get());

		processRequirements();
	}


	//-------------------------------------------------------------------------------------------
	// DEVICE SECURITY VERIFICATION - CAN BE DONE FROM ANDROID O ONWARDS
	private void checkDeviceSecurity()
	{
		// Before Android O the security step is skipped and the check moves to status 8.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			DevicePolicyManager mDevicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
			ComponentName mAdminCompName = IxlabexAgentDeviceAdminReceiver.getComponentName(this);

			byte[] token = AgentApp.resetPasswordToken;

			// A failure whose message is exactly the escrow-token-disabled text is tolerated. Any
			// other exception is printed and stores status 20.
			try { mDevicePolicyManager.setResetPasswordToken( mAdminCompName,  token ); }
			catch (Exception e)
			{
				if( !e.getMessage().equals("Escrow token is disabled on the current user") )
				{
					e.printStackTrace();
					Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 20);
				}
			}

			// finally check if the device has a credentials of some kind
			KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			// With a screen lock set, the credential confirmation screen opens under request code
			// 21030 and the status is left at 7. Without a lock, the check moves on to 8.
			if (km.isDeviceSecure())
			{
				Intent deviceCredentials = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE))
						.createConfirmDeviceCredentialIntent
								(getString(2131689634), getString(2131689633));
				startActivityForResult(deviceCredentials, 21030);
			}
			else
			{
				mDevicePolicyManager.isResetPasswordTokenActive(mAdminCompName);

				Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 8);
				processRequirements();
			}
		}
		else
		{
			Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 8);
			processRequirements();
		}
	}

	//------------------------------------------------------------------------------------------
	// ANDROID ID CACHER
	private void saveAndroidId()
	{
		// Stores the same OEM-plus-serial value under AndroidId, then moves to status 9, the
		// license gate.
		Prefs.putString(getApplicationContext(),"SafeSharedPreferences","AndroidId",
				"OEM-"+SerialNumber.get());

		Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 9);
		processRequirements();
	}

	//-------------------------------------------------------------------------------------------
	// FINE !!
	private void finishSetup()
	{
		// The cleanup step runs only outside test mode.
		if( !AgentApp.isTestMode(this) )
			SetupCleanup.perform();

		// get the intent that started this activity
		Intent intent = getIntent();

		boolean isIxlabexCodePresent = true;

		// A missing extra counts as true, as in onCreate. Both branches store InstallationStatus
		// 2; the extra only decides isIxlabexCodePresent.
		if (intent.getBooleanExtra("installationFlow", true))
		{
			Prefs.putInt(this, "InstallationSharedPreferences", "InstallationStatus", 2);

			isIxlabexCodePresent = false;
		}
		else
		{
			Prefs.putInt(this, "InstallationSharedPreferences", "InstallationStatus", 2);
		}

		Prefs.putBoolean(this,"InstallationSharedPreferences","QrScanPartOfInstallationHasEnded",false);

		// installationFlow comes from the same intent extra, so when it is false
		// isIxlabexCodePresent is true and the continue button is shown.
		showContinueOrDelay(this.installationFlow, isIxlabexCodePresent);
	}

	//-----------------------------------------
	// show info dialog routine

	private void showInfoDialog(String dialogTitle, String dialogText, String buttonLabel, String fallbackStatement)
	{
		// Errors while building or showing the dialog are printed and swallowed, so the state
		// machine is not stopped by them.
		try {

			new AlertDialog.Builder(RequirementsActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert)
					.setTitle(dialogTitle)
					.setMessage(dialogText)
					.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {

						private boolean continuePolicyErrorSkip = false;

						public void onClick(DialogInterface arg0, int arg1)
						{
							Context context = AgentApp.getContext();

							arg0.dismiss();

							if(continuePolicyErrorSkip)
							{
								Intent intent = new Intent(context, GatewayActivity.class);
								intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
								context.startActivity(intent);
								finish();
							}
							else if (fallbackStatement != null)
							{
								// "wifi" stores 0 and opens the Wi-Fi picker, so the next resume
								// restarts the whole check. "datetime" stores 4 before opening
								// date settings, so the next resume goes to 6 and registration
								// re-measures the clock skew.
								if(fallbackStatement.equalsIgnoreCase("wifi")) {
									Prefs.putInt(context, "InstallationSharedPreferences", "OZTrequirementsStatus",0);
									Intent fallbackField = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
									fallbackField.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(fallbackField);
								}
								else if( fallbackStatement.equalsIgnoreCase("datetime") )
								{
									Prefs.putInt(context, "InstallationSharedPreferences", "OZTrequirementsStatus",4);
									Intent displaySettings = new Intent(Settings.ACTION_DATE_SETTINGS);
									displaySettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(displaySettings);
								}
							}
						}
					})
					.show();
		}
		catch(Exception e){ e.printStackTrace(); }
	}

	//-----------------------------------------------------------------------------------------------
	// requirements state machine

	final void processRequirements()
	{
		// the current state of the requirements check
		int processState = Prefs.getInt( this,"InstallationSharedPreferences","OZTrequirementsStatus");

		// Cases that break have stored the next status, and the loop re-reads it at the bottom.
		// Cases that return have started asynchronous work or a dialog. For example, status 4
		// stores 6, is re-read, and sendDeviceInfo runs and returns.
		while (true)
		{

			switch (processState)
			{
			//----------------------------------------------------------------------------------------
			// IS CONTROLLER
			case 0:
				//----------------------------------------------------------------------------------------
				// request device admin activation when not active and not provisioned yet
				if (!AgentApp.isAdminActive() && !Prefs.getBoolean(this, "IxlabexAgentPrefs", "IsProvisioned"))
					IxlabexAgentDeviceAdminReceiver.requestAdmin(this,"Requirement");

				// Moves on to 1 whether or not admin activation was requested; the request is not
				// awaited.
				Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 1);
				break;
			//-----------------------------------------------------------------------------------------
			// ALWAYS ON CHECK
			case 1:
				verifyAlwaysOn();
				return; // here processRequirements will be called in subsequent iterations until true positive or negative
			//-------------------------------------------------------------------------------------------
			// IS CONNECTED TO THE NET
			case 2: connectivityState = 1; // busy, probing
					// Marks the probe busy before sending it, so the retry timer does not send a
					// second request while this one is open.
					new HttpRequest(5601, this.tag, "http://clients3.google.com/generate_204", this).send(null,null,-1,0,true);
				return; // here processRequirements will be called in subsequent iterations until true positive
			//---------------------------------------------------------------------------------------
			// IS CONNECTED TO THE NET AND CLOUD DOMAIN IS REACHABLE
			case 3: cloudState = 1;
					// Marks the cloud check busy, then probes the cloud domain. Success or failure
					// continues in the request callbacks.
					new HttpRequest(5602, this.tag, "https://cloud.vendor.example", this).send(null,null,-1,0,true);
				return; // here processRequirements will be called in subsequent iterations until true positive
			//-----------------------------------------------------------------------------------------
			// HAS CLOCK SKEW BEEN VERIFIED ?
			case 4: Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",6); break; // skip
			//-----------------------------------------------------------------------------------------
			// SAVE DEVICE GUID DEFAULT VERIFICATION OEM-SerialNumber
			case 5: savePropertyRegId(); return;
			//-----------------------------------------------------------------------------------------
			// REGISTER DEVICE
			case 6: sendDeviceInfo(); return;
			//-----------------------------------------------------------------------------------------
			// DEVICE SECURITY VERIFICATION
			case 7: checkDeviceSecurity(); return; // same as above
			//----------------------------------------------------------------------------------------
			// ANDROID ID
			case 8: saveAndroidId(); return; // same as above
			//----------------------------------------------------------------------------------------
			// APPS SETTINGS
			case 9:
				// The license wait applies only when admin is inactive and the license is not
				// skipped, and then only if a license or addon is required. Every other path goes
				// straight to status 10.
				if(!AgentApp.isAdminActive() && !AgentApp.skipsKnoxLicense())
				{
					if(KnoxLicense.isRequired() || KnoxLicense.isAddonRequired())
					{
						waitForKnoxLicense();
						return;
					}
					else
						Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",10);
				}
				else
				{
					Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",10);
				}
				break;
			//----------------------------------------------------------------------------------------
			// CHECK KNOX LICENSE ACTIVATION
			case 11: /* processRequirements is the CALLBACK of the knox license validation */ return;
			//----------------------------------------------------------------------------------------
			// RESTART
			case 20: Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",0); break;
			//----------------------------------------------------------------------------------------
			// ANNOUNCE ERRORS - STOP PROCESS
			case 21:
				// The status is reset to 0 before the dialog is shown, so the next resume starts
				// over whichever way the dialog is closed.
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",0);
				showInfoDialog(
						getString(2131689570),
						getString(2131689568),
						"OK",
						"wifi");
				return;
			//----------------------------------------------------------------------------------------
			// ANNOUNCE ERRORS - STOP PROCESS SYSTEM TIME OUT OF BOUNDARIES
			case 22:
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",0);
				showInfoDialog(
						getString(2131689614),
						getString(2131689891),
						"OK",
						"datetime");
				return;
			case 23:
				// Status 23 comes from a failed or timed-out license activation that still has
				// retries left, and it restarts the whole check from 0.
				Prefs.putInt(this,"InstallationSharedPreferences","OZTrequirementsStatus",0);
				break;
			//----------------------------------------------------------------------------------------
			// KNOX LICENSE CHECK DONE
			case 12:
				// all done in this case
				Prefs.putInt(this, "InstallationSharedPreferences", "OZTrequirementsStatus", 10);
				break;
			//----------------------------------------------------------------------------------------
			// FINISH !
			case 10: finishSetup(); return;
			// An unknown status stops the loop and leaves the stored value unchanged.
			default: return;
			}

			// Each step that breaks has just written the next status, so this re-read picks the
			// next case.
			processState = Prefs.getInt( this,"InstallationSharedPreferences","OZTrequirementsStatus");
		}
	}

	//-----------------------------------------------------------------------------------------------
	// KNOX POLICIES PING
	private void waitForKnoxLicense()
	{
		// Status 11 marks a wait in progress, so a repeated call does not register a second
		// receiver or timeout. Case 11 in processRequirements simply returns while waiting.
		if(Prefs.getInt(this,"InstallationSharedPreferences","OZTrequirementsStatus") != 11)
		{
			Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",11

				);
			// The handler posts the 90 s timeout on the thread that called this method. Whichever
			// of the receiver or the timeout fires first removes the other.
			Handler handler = new Handler();

			final BroadcastReceiver receiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context contextLoop, Intent intentReceived)
				{
					// cancel timeout callback
					handler.removeCallbacksAndMessages(null);

					AgentApp.getContext().unregisterReceiver(this);

					// A missing errorCode defaults to -1 and counts as a failure.
					int errorCode = intentReceived.getIntExtra("errorCode",-1); // trap any errors to retry

					// Success stores 12. A failure stores 23 to restart the check while retries
					// remain, and 12 once they run out.
					if(errorCode == 0) // license activated, continue on in the process with success
						Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",12);
					else
						if(retriesLeft > 0)
						{
							retriesLeft--;
							// notify delay in the installation
							Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",23);
						}
						else  // no retries left
						{
							Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",12);
						}

					processRequirements();
				}
			};

			Runnable yourRunnable = new Runnable() {
				@Override
				public void run() {
					// do something here when the timeout is finished
					AgentApp.getContext().unregisterReceiver(receiver);

					// The timeout path uses the same retry accounting as a failed broadcast.
					if(retriesLeft > 0)
					{
						retriesLeft--;
						// notify delay in the installation
						Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",23);
					}
					else  // no retries left
					{
						Prefs.putInt(AgentApp.getContext(),"InstallationSharedPreferences","OZTrequirementsStatus",12);
					}

					processRequirements();
				}
			};

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("eu.ixlabex.mdmagentoem.activity.RequirementsActivity.XNOX_LICENSE_ACTIVATED");
			// From API 33 a receiver registered at runtime must declare whether it is exported, so
			// the not-exported flag is passed there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				AgentApp.getContext().registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
			else
				AgentApp.getContext().registerReceiver(receiver,intentFilter);

			KnoxLicense.activate(AgentApp.getContext());


			// 90 s timeout for the license broadcast.
			handler.postDelayed(yourRunnable, 90000);

			// just in case the License has been activated before we started...

			if(LicenseStatus.fromValue(Prefs.getInt(AgentApp.getContext(),"IxlabexAgentPrefs","knoxLicenseStatus")) == LicenseStatus.Active)
			{
				// cancel timeout callback
				handler.removeCallbacksAndMessages(null);
				// If the license is already active, the timeout and the receiver are removed and
				// 12 is stored. processRequirements is not called here, and the caller returns, so
				// the next processRequirements call (for example on resume) continues from 12.
				AgentApp.getContext().unregisterReceiver(receiver);
				Prefs.putInt(AgentApp.getContext(), "InstallationSharedPreferences", "OZTrequirementsStatus", 12);
			}
			else KnoxLicense.activate(AgentApp.getContext());
		}
	}

	private void showContinueOrDelay(boolean whichExperience, boolean skipAlreadyRunning)
	{
		// The installation flow launches ActivationActivity after 5000 ms. The other flow stops
		// the animations and waits for the user to press continue.
		if(whichExperience)
		{
			// wait 5 secs and proceed
			final Handler DELAY = new Handler();
			DELAY.postDelayed
					(
							new Runnable()
							{
								public void run()
								{
									launchMain(RequirementsActivity.this);
								}
							},
							5000
					);
		}
		else
		{
			if(skipAlreadyRunning)
			{
				// Stops the animation cycle before the button appears.
				this.cancelAnimations();

				this.continueButton.setVisibility(View.VISIBLE);

				this.continueButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Hides the button through the static accessor, then returns to
						// WelcomeActivity and finishes this activity.
						RequirementsActivity.getContinueButton(RequirementsActivity.this).setVisibility(View.GONE);

						Intent returnToWelcome = new Intent(AgentApp.getContext(), WelcomeActivity.class);
						returnToWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(returnToWelcome);
						finish();
					}
				});
			}
		}
	}

	//---------------------------------------------------------------------------------------------------
	// ----------------------------- MAIN APP VIEW STARTER --------------------------------------------
	static void launchMain(RequirementsActivity call)
	{
		// start the zero touch activity with the stored config response

		Intent startZeroTouchActivity = new Intent(call,ActivationActivity.class);

		// The cached config response is forwarded; isIxlabexCodePresent and configObtained are
		// always true from here.
		startZeroTouchActivity.putExtra("isIxlabexCodePresent",true);
		startZeroTouchActivity.putExtra("configObtained",true);

		// Forwards the config response cached under OZTconfigResponse in IxlabexAgentPrefs.
		startZeroTouchActivity.putExtra("configResponse", Prefs.getString(AgentApp.getContext(),
				"IxlabexAgentPrefs", "OZTconfigResponse"));

		call.startActivity(startZeroTouchActivity);
		// Applies the fade transition to the activity launch just made.
		call.overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
	}

	static Button getContinueButton(RequirementsActivity call)
	{
		return call.continueButton;
	}

	/**
	 * These static accessors let the anonymous timer classes read the outer activity's probe
	 * states.
	 */
	static int getConnectivityState(RequirementsActivity call)
	{
		return call.connectivityState;
	}

	static int getCloudState(RequirementsActivity call)
	{
		return call.cloudState;
	}
	static int getConfigState(RequirementsActivity call)
	{
		return call.configState;
	}

	static void startCloudCheck(RequirementsActivity call)
	{
		// Marks the cloud check busy before sending, so timer ticks that run meanwhile see state
		// 1.
		call.cloudState = 1;
		new HttpRequest(5602, tag, "https://cloud.vendor.example", call).send(null,null,-1,0,true);
	}
	static int resetConfigState(RequirementsActivity call)
	{
		// Always returns 0, and the shown callers ignore the value.
		call.configState = 0; return 0;
	}

	private void cancelAnimations()
	{
		// The flag is set before cancelling, so any onAnimationEnd that cancel triggers does not
		// start the next animation.
		this.animationsCancelled = true;
		try
		{
			this.firstIcon.clearAnimation();
			this.secondIcon.clearAnimation();
			this.thirdIcon.clearAnimation();

			this.firstAnim.cancel();
			this.firstAnim.reset();
			this.secondAnim.cancel();
			this.secondAnim.reset();
			this.thirdAnim.cancel();
			this.thirdAnim.reset();

			this.firstLoopAnim.cancel();
			this.firstLoopAnim.reset();
			this.secondLoopAnim.cancel();
			this.secondLoopAnim.reset();
			this.thirdLoopAnim.cancel();
			this.thirdLoopAnim.reset();

		}
		catch(Exception e){e.printStackTrace(); }
	}

	/**
	 * Progress updates from requests are ignored.
	 */
	@Override
	public void onRequestUpdate(int requestCode, String message, int value)
	{
	}

	// plays an animation backwards
	public final class ReverseInterpolator implements Interpolator
	{
		/**
		 * Maps t to |t - 1|, which is 1 - t across the 0-to-1 range, so 0.25 becomes 0.75 and the
		 * animation runs from end to start.
		 */
		@Override
		public float getInterpolation(final float paramFloat)
		{ return Math.abs(paramFloat -1f); }
	}

}
