package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import o.Fragment;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.activity.SupportTextActivity;

import common.AgentUtils;
import common.LostModeSoundPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SupportFragment extends Fragment implements StepListener, ProgressListener {
    public static final String TAG = "SupportFragment";
    private BroadcastReceiver lostModeSoundReceiver;
    public BannerCard soundBanner;
    private BroadcastReceiver startScreenSharingReceiver;
    private SettingsStateReceiver settingsStateReceiver;
    boolean busy = false;
    private LinearLayout webLockTile, commandTile, wifiRestrictionTile;
    LinearLayout lostModeTile, appLockTile, forcedWifiTile;
    // banner
    public LinearLayout bannerContainer;
    public BannerCard optionalCard;

    // diagnostics
    private Dialog diagnosticsDialog;
    private ProgressBar progressBar;
    private Button closeButton;
    private TextView statusText;
    private Dialog loadingDialog;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            final View rootView = inflater.inflate(2131427444, container, false);
            TextView tv = rootView.findViewById(R.id.textViewSupport);
            TextView tvSol = rootView.findViewById(R.id.textViewSupportSolution);
            tv.setText(String.format(getContext().getString(2131689885), AppVariant.Agent.displayName));
            tvSol.setText(String.format(getContext().getString(2131689680), WhiteLabel.Solution.solutionName));

            final Context appContext = getContext();
            LinearLayout installationTile = rootView.findViewById(R.id.reinstallationButton);
            LinearLayout supportTile = rootView.findViewById(R.id.supportumButton);
            LinearLayout diagnosticsTile = rootView.findViewById(R.id.diagnosticsButton);
            appLockTile = rootView.findViewById(R.id.appLockButton);
            forcedWifiTile = rootView.findViewById(R.id.forcedwifiButton);
            commandTile = rootView.findViewById(R.id.commandTileButton);
            lostModeTile = rootView.findViewById(R.id.lostModeButton);
            lostModeTile.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    if (busy == true)
                        return;
                    if(!busy){
                        Intent i = new Intent(appContext, CommandReceiver.class);
                        i.putExtra("COMMAND", "disableLostModeCommand");
                        i.putExtra("enable", false);
                        i.putExtra("caller", TAG);
                        getContext().sendBroadcast(i);

                        lostModeTile.setVisibility(View.GONE);

                    }
                }
            });
            webLockTile = rootView.findViewById(R.id.webLockButton);
            installationTile.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    if (busy == true)
                        return;
                    if(!busy){
                        Intent i = new Intent(appContext, core.RequirementsActivity.class);
                        i.putExtra("installationFlow", false);
                        startActivity(i);
                    }

                }
            });
            supportTile.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    if (busy == true)
                        return;
                    if(!busy){
                        String supportText = Prefs.getString(appContext, "WhiteLabelPrefs", "supportText");
                        if(AgentUtils.write(supportText)){
                            // url
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://support.example"));

                            if (canResolve(getActivity(), intent)) {
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), 2131689555,
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Intent i = new Intent(appContext, SupportTextActivity.class);
                            startActivity(i);
                        }

                    }

                }
            });


            LinearLayout eulaTile = rootView.findViewById(R.id.eulaButton);
            LinearLayout privacyTile = rootView.findViewById(R.id.privacyButton);
            eulaTile.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    if (busy == true)
                        return;
                    if(!busy){
                        // url
                        String eulaUrl = Prefs.getString(appContext, "WhiteLabelPrefs", "eulaUrl");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(eulaUrl));

                        if (canResolve(getActivity(), i)) {
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), 2131689555,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            privacyTile.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    if (busy == true)
                        return;
                    if(!busy){
                        String privacyUrl = PrivacyPolicy.getUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(privacyUrl));

                        if (canResolve(getActivity(), i)) {
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), 2131689555,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            appLockTile.setOnClickListener(new AppLockClickListener(this, appContext));
            webLockTile.setOnClickListener(new WebLockClickListener(this, appContext));
            forcedWifiTile.setOnClickListener(new ForcedWifiClickListener(this, appContext));

            rootView.findViewById(2131230721);
            rootView.findViewById(2131230931);


            diagnosticsTile.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {

                    // DIAGNOSTICS
                    if (DiagnosticsSupport.isSupported(AppContext.write()) == false) {
                        new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert)
                                .setTitle(2131689570)
                                .setMessage(2131689568)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton("OK", new DialogDismissListener())
                                .show();
                        return;
                    }

                    if(busy == true)
                        return;
                    else{

                        // solo se sono passati almeno 30 secondi
                        long currentTimestamp = System.currentTimeMillis();
                        long previousDiagnosticReportTimestamp = Prefs.getLong(AppContext.write(), "IxlabexAgentPrefs", "lastDiagnosticReportTimestamp");
                        if(currentTimestamp - previousDiagnosticReportTimestamp > ((1 * 30) * 1000)){
                            Prefs.write(AppContext.write(), "IxlabexAgentPrefs", "lastDiagnosticReportTimestamp", currentTimestamp);
                        }else{
                            new AlertDialog.Builder(v.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
                                    .setTitle(com.renvivex.sdk.R.string.app_name)
                                    .setMessage(2131689577)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setPositiveButton("OK", new DialogCloseListener())
                                    .show();

                            return;
                        }

                        busy = true;

                        diagnosticsDialog = new Dialog(getContext());
                        diagnosticsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        diagnosticsDialog.setContentView(2131427393);
                        diagnosticsDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(2131165296));
                        progressBar = diagnosticsDialog.findViewById(R.id.diagnosticsDialogProgressBar);
                        diagnosticsDialog.findViewById(R.id.diagnosticsDialogMessage);
                        statusText = diagnosticsDialog.findViewById(R.id.diagnosticsTextView);

                        // show dialog
                        diagnosticsDialog.setCancelable(false);
                        diagnosticsDialog.create();
                        diagnosticsDialog.show();
                        closeButton = diagnosticsDialog.findViewById(R.id.closeDiagnosticsDialog);
                        diagnosticsDialog.create();
                        diagnosticsDialog.show();
                        closeButton.setOnClickListener(new DismissClickListener(SupportFragment.this));
                        closeButton.setVisibility(View.GONE);
                        new DiagnosticsReporter(SupportFragment.this).send();

                    }
                }
            });
            wifiRestrictionTile = rootView.findViewById(R.id.restricted_wifi_diagnostics);
            wifiRestrictionTile.setOnClickListener(new SupportListeners.WifiRestrictionClickListener(this, appContext));

            startScreenSharingReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // refresh the screen sharing card
                    updateOptionalCard(context);
                }
            };
            IntentFilter filter = new IntentFilter("eu.ixlabex.mdmagentoem.fragment.supportfragment.startscreensharing");
            AppContext.write().registerReceiver(startScreenSharingReceiver, filter);

            lostModeSoundReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // refresh the lost mode sound banner
                    updateSoundBanner(context);
                }
            };
            IntentFilter soundFilter = new IntentFilter("eu.ixlabex.mdmagentoem.fragment.supportfragment.lostmodesound");
            LocalBroadcaster.getInstance(appContext).registerReceiver(lostModeSoundReceiver, soundFilter);
            bannerContainer = rootView.findViewById(R.id.bannerContainer);
            TextView tvInfoMessage = rootView.findViewById(R.id.infoSupport);
            tvInfoMessage.setText(String.format(appContext.getString(2131689559), AppVariant.Agent.displayName));
            return rootView;
        }

        public static boolean canResolve(Context context, Intent intent) {
            return intent.resolveActivity(context.getPackageManager()) != null;
        }

        static Intent getSettingsIntent() {
            return new Intent("android.settings.SETTINGS");
        }



        @Override
        public void onResume() {
            super.onResume();

            // payload update listener
            settingsStateReceiver = new SettingsStateReceiver();
            IntentFilter settingsStateFilter = new IntentFilter("updateUnlockPasswordButtons");
            try {
                getContext().registerReceiver(settingsStateReceiver, settingsStateFilter);
            }
            catch(Exception e){
                e.printStackTrace();
            }

            // lost mode tile visible only while lost mode is enabled
            if (Prefs.read(getContext(), "IxlabexAgentPrefs", "LostModeEnabled")) {
                lostModeTile.setVisibility(View.VISIBLE);
            } else {
                lostModeTile.setVisibility(View.GONE);
            }

            // applockTile visible solo quando cosuApps è settato
            JSONArray cosuApps =  Prefs.getJsonArray(getContext(), "getPayloadPref", "CosuAppPrefs");
            JSONArray webLock = Prefs.getJsonArray(getContext(), "getPayloadPref", "webLockSites");
            if((cosuApps != null && cosuApps.length() > 0)){
                appLockTile.setVisibility(View.VISIBLE);
                webLockTile.setVisibility(View.GONE);
            }
            // weblocktile visible only when weblock is set
            else if(webLock != null && webLock.length() > 0) {
                webLockTile.setVisibility(View.VISIBLE);
            }

            if (Prefs.read(AppContext.write(), "getPayloadPref", "forcedWiFiWhitelist")) {
                forcedWifiTile.setVisibility(View.VISIBLE);
            }

            try{
                if(WifiRestriction.isActive()){
                    if(wifiRestrictionTile != null){
                        wifiRestrictionTile.setVisibility(View.GONE);

                        // check apps stats accessibility only once
                        if(!AgentUtils.read(getContext(), "FLAG_HasAppsStatsAccessibility")){
                            AppsStatsAccessibility.check();
                            AgentUtils.setFlag(getContext(), "FLAG_HasAppsStatsAccessibility");
                        }
                    }
                    else {
                        wifiRestrictionTile.setVisibility(View.VISIBLE);
                    }
                } else{
                    wifiRestrictionTile.setVisibility(View.VISIBLE);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }

            updateOptionalCard(getContext());
            updateSoundBanner(getContext());
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (settingsStateReceiver != null) {
                try {
                    getContext().unregisterReceiver(settingsStateReceiver);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                settingsStateReceiver = null;
            }
        }

        @Override
        public void onDestroyView() {
            if (startScreenSharingReceiver != null) {
                try {
                    AppContext.write().unregisterReceiver(startScreenSharingReceiver);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                startScreenSharingReceiver = null;
            }
            LocalBroadcaster.getInstance(getContext()).unregisterReceiver(lostModeSoundReceiver);
            super.onDestroyView();
        }

        @Override
        public void read(int step, String statusMessage) {
            if(step == 2){
                try {
                    JSONObject responseObj = new JSONObject(statusMessage);

                    // removing signature and signedContent
                    responseObj.remove("signedContent");
                    responseObj.remove("signature");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (step == 3) {
                new StepResultHandler(statusMessage, AppContext.write());
            } else if (step == 4) {
                try {
                    new JSONObject(statusMessage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void read(int current_step, String title, int total_steps) {

        }

        @Override
        public void onStepError(int current_step, String title, String message, Integer progress, String pk, String label) {
            if(current_step != 2 && current_step != 3 && current_step != 4){
                if(current_step != 5){
                    if(current_step == 5678){
                        // feature non valida su questo dispositivo
                        Toast.makeText(ContextProvider.getContext(), 2131689739, Toast.LENGTH_SHORT).show();
                        if(busy) busy = false;

                        commandTile.setVisibility(View.GONE);
                    }

                } else{
                    if(busy) busy = false;

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // show fatal error dialog
                    new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert)
                            .setTitle("Errore")
                            .setMessage(message == null ? "Errore di comunicazione per il codice Demo24" : message)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("OK", new ErrorDismissListener())
                            .show();
                }
            }
        }

        @Override
        public void onFinished(boolean success) {

            busy = false;
            try{
                if(closeButton != null)
                    closeButton.setVisibility(View.VISIBLE);
                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if(statusText != null) {
                    if (success) {
                        statusText.setText(2131689579);
                    } else {
                        statusText.setText(2131689578);
                    }
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }


        private void updateOptionalCard(Context context)
        {
            if(optionalCard == null && ScreenSharing.isActive()) {
                optionalCard = new BannerCard(context, 2131755540);
                optionalCard.setTitleText(context.getString(2131689815));
                optionalCard.setSubTitleText(context.getString(2131689814));
                optionalCard.setIconId(2131165323);
                optionalCard.setOnClickListener(new ScreenSharingListeners.CardClickListener(this));
                bannerContainer.addView(optionalCard);
            }
            else if(optionalCard != null && !ScreenSharing.isActive())
            {
                bannerContainer.removeView(optionalCard);
                optionalCard = null;
            }
        }

        private void updateSoundBanner(Context context){
            try{
                if(soundBanner == null && LostModeSoundPlayer.player != null && LostModeSoundPlayer.player.isPlaying()){
                    soundBanner = new BannerCard(context, 2131755540);
                    soundBanner.setTitleText("Ding!");
                    soundBanner.setSubTitleText(context.getString(2131689655));
                    soundBanner.setIconId(2131165315);
                    soundBanner.setOnClickListener(new SupportListeners.Sound.StopSoundClickListener(this, context));
                    bannerContainer.addView(soundBanner);
                }
                else if (soundBanner != null && (LostModeSoundPlayer.player == null || !LostModeSoundPlayer.player.isPlaying())) {
                    bannerContainer.removeView(soundBanner);
                    soundBanner = null;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        final class SettingsStateReceiver extends BroadcastReceiver {

            private SupportFragment fragment;

            public SettingsStateReceiver() {
                super();
                this.fragment = SupportFragment.this;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    JSONArray cosuApps = Prefs.getJsonArray(fragment.getContext(), "getPayloadPref", "CosuAppPrefs");
                    JSONArray webLock = Prefs.getJsonArray(fragment.getContext(), "getPayloadPref", "webLockSites");
                    if((cosuApps != null && cosuApps.length() > 0)){
                        fragment.appLockTile.setVisibility(View.VISIBLE);
                        fragment.getWebLockTile().setVisibility(View.GONE);
                    }
                    else{
                        fragment.appLockTile.setVisibility(View.GONE);
                        if(webLock != null && webLock.length() > 0)
                            fragment.getWebLockTile().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        }

        LinearLayout getWebLockTile(){
            return this.webLockTile;
        }

        Dialog getDiagnosticsDialog(){
            return this.diagnosticsDialog;
        }

    }
