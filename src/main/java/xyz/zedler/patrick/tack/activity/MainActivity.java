/*
 * The main metronome screen. onCreate binds to MetronomeService, and once connected the service's
 * engine drives the logo pointer, beat views, play button, elapsed time and timer drawables
 * through engineListener. engine stays null until then and after a disconnect. A language picked
 * in a dialog is stored in settings and applied by attachBaseContext when the activity restarts.
 * Back opens an exit dialog, and a banner ad is loaded when the application holds a ready ad
 * provider.
 */
package xyz.zedler.patrick.tack.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ads.GdtAdProvider;
import app.binder.MetronomeBinder;
import app.di.LanguageCodes;
import app.ui.AdEventReporter;
import app.ui.AdResetTask;
import app.ui.InjectableActivity;
import app.ui.RecreateActivityTask;
import app.ui.StartupTask;
import app.ui.listeners.AnimationController;
import app.ui.listeners.ConfirmClickListener;
import app.ui.listeners.DelayedStartTask;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.LogoPointerAnimator;
import app.ui.listeners.MetronomeEngine;
import app.ui.listeners.MetronomeListener;
import app.ui.listeners.Tick;
import app.ui.listeners.UiUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lvxingetch.metronome.R;
import com.thsseek.shared.subscribe.StoreActivity;
import com.thsseek.shared.viewmodel.AdViewModel;

import dialog.DialogHost;

import java.util.Locale;

import json.HapticFeedback;

import view.anim.ProgressFillDrawable;
import view.anim.WavyProgressDrawable;
import view.shapes.AnimatedShape;

import xyz.zedler.patrick.tack.MyApplication;
import xyz.zedler.patrick.tack.service.MetronomeService;
import xyz.zedler.patrick.tack.view.CircleView;
import xyz.zedler.patrick.tack.view.CloverView;

public class MainActivity extends InjectableActivity {

    public static int stateCode;

    public SharedPreferences sharedPrefs;
    public HapticFeedback hapticFeedback;
    public AdViewModel adViewModel;
    /**
     * Read in onDestroyEngine: when true the engine keeps playing while this activity goes away.
     */
    public boolean shouldRestart;
    /** The saved state: from a configuration change, or from the restart intent's instance_state. */
    public Bundle restoredState;
    public AlertDialog dialog;
    /**
     * Index into LanguageCodes.LANGUAGES of the checked item; -1 checks none, and applyLanguage
     * then does nothing.
     */
    public int selectedLanguage = -1;

    @Override
    protected void attachBaseContext(Context base) {
        // The chosen language code, such as zh-rCN, applies to this activity's resources.
        String code = base.getSharedPreferences("settings", MODE_PRIVATE).getString("language", null);
        // With no stored code the system's locale stays.
        if (code == null) {
            super.attachBaseContext(base);
            return;
        }
        // The code is split on "-r": "zh-rCN" gives zh and CN, so a locale with a country, while
        // "en" gives just a language.
        String[] parts = code.split("-r");
        // A copy, so the base context's own configuration is left unchanged.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]));
        super.attachBaseContext(base.createConfigurationContext(config));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Also passed to super.onCreate, so a restart through the intent restores view state as a
        // configuration change would.
        restoredState = savedInstanceState != null
            ? savedInstanceState : getIntent().getBundleExtra("instance_state");
        super.onCreate(restoredState);
        setContentView(R.layout.activity_main);
        sharedPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        hapticFeedback = new HapticFeedback(this);
        adViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        // Posted, so the task runs on a later turn of the main loop, after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new StartupTask(this, 0));

        findViewById(R.id.language).setOnClickListener(v -> showLanguageDialog());
        findViewById(R.id.store).setOnClickListener(
            v -> startActivity(new Intent(this, StoreActivity.class)));
        // Enabled from the start, so back always asks first instead of finishing the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });

        // Both parts find their views in the layout, so they must come after setContentView.
        onCreateEngine();
        onCreateAds();
    }

    public boolean isHapticFeedbackEnabled() {
        // On unless the setting has been turned off.
        return sharedPrefs.getBoolean("haptic_feedback", true);
    }

    public void showExitDialog() {
        DialogHost host = new DialogHost(this);
        // Kept in dialog, the one open dialog, which onDialogDismissed and onDialogCanceled clear.
        dialog = new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.exit_title)
            .setPositiveButton(R.string.exit, new ConfirmClickListener(host, new StartupTask(this, 1), 0))
            .setNegativeButton(R.string.cancel, new DialogDismissListener(host, 0))
            .setOnCancelListener(new DialogCancelListener(host, 0))
            .show();
    }

    public void showLanguageDialog() {
        DialogHost host = new DialogHost(this);
        dialog = new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.language)
            .setSingleChoiceItems(LanguageCodes.LANGUAGES, selectedLanguage, (d, which) -> selectedLanguage = which)
            .setPositiveButton(R.string.ok, new ConfirmClickListener(host, this::applyLanguage, 1))
            .setNegativeButton(R.string.cancel, new DialogDismissListener(host, 1))
            .setOnCancelListener(new DialogCancelListener(host, 1))
            .show();
    }

    /** Stores the picked language and restarts with the current state. */
    public void applyLanguage() {
        // OK with nothing picked changes nothing.
        if (selectedLanguage < 0) {
            return;
        }
        // commit writes synchronously, so the stored code is saved before the restart begins.
        sharedPrefs.edit().putString("language", LanguageCodes.LANGUAGES[selectedLanguage]).commit();
        new RecreateActivityTask(this, true, new Bundle(), true).run();
    }

    public void onDialogDismissed() {
        // Null when no dialog is open.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void onDialogCanceled() {
        // A cancelled dialog closes itself, so only the reference is dropped.
        dialog = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tempo is added after the framework's own state.
        onSaveEngineState(outState);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the engine and the connection are still held.
        onDestroyEngine();
        super.onDestroy();
    }

    /** Set once the bound service hands its engine over. */
    public MetronomeEngine engine;
    public LogoPointerAnimator logoAnimator;
    public AnimationController tempoController;
    public TextView elapsedView;
    public LinearLayout beatViews;
    public MaterialButton playButton;
    public AnimatedShape playShape;
    public WavyProgressDrawable wavyProgress;
    public ProgressFillDrawable progressFill;

    /** Receives the engine's callbacks; the activity cannot, as its onStart/onStop/onPause clash. */
    public final MetronomeListener engineListener = new MetronomeListener() {
        @Override
        public void onTickPrepare(Tick tick) {
        }

        @Override
        public void onTickPlay(Tick tick) {
            // The pointer swings and the beat view pulses once per beat, on its first tick.
            if (tick.sub != 1) {
                return;
            }
            // A timer in bars steps at the first tick of each bar; a full one stops playing.
            if (tick.beat == 1 && engine.timerDuration > 0 && engine.timerUnit.equals("bars")) {
                // Integer division turns ticks into whole bars: with 4 beats of 2 subdivisions,
                // tick index 16 gives 16 / 2 / 4 = 2 bars.
                engine.barsPlayed =
                    tick.index / engine.getSubdivisionsCount() / engine.beats.length;
                // Stopping skips the pointer swing and beat pulse of this tick.
                if (showTimerProgress() >= 1.0F) {
                    engine.stop();
                    return;
                }
            }
            // The swing lasts one beat interval.
            logoAnimator.animate(engine.getInterval());
            // Beats are numbered from 1 and the views were added in beat order, so beat 1 is child
            // 0.
            View view = beatViews.getChildAt(tick.beat - 1);
            // Strong beats got a CloverView in onServiceConnected, the others a CircleView.
            if (view instanceof CloverView) {
                ((CloverView) view).pulse();
            } else {
                ((CircleView) view).pulse();
            }
        }

        @Override
        public void onTick() {
            // Each tick refreshes the elapsed time.
            showElapsed();
        }

        @Override
        public void onSync() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onStart() {
            // Start and pause switch the play button, icon, wave and timer fill between their two
            // states.
            showPlaying(true);
        }

        @Override
        public void onPause() {
            showPlaying(false);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onStop() {
        }

        // A full timer stops playing.
        @Override
        public void onTimer() {
            if (showTimerProgress() >= 1.0F) {
                engine.stop();
            }
        }

        // Bar-based changes come from the tick thread, so the text changes on the main thread.
        @Override
        public void onTempoChange(int prev, int next) {
            // The engine keeps the new tempo, and the displayed number follows it.
            engine.tempo = next;
            runOnUiThread(() -> tempoController.setText(String.valueOf(next)));
        }
    };

    public final ServiceConnection engineConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A host that does not run the service (some test runs) hands over no binder.
            if (binder == null) {
                return;
            }
            // The engine belongs to the service, so this activity only borrows it.
            engine = ((MetronomeBinder) binder).service.engine;
            // A tempo saved before a configuration change or restart takes precedence over the
            // engine's own.
            if (restoredState != null && restoredState.containsKey("tempo")) {
                engine.tempo = restoredState.getInt("tempo");
            }
            // Only from here does the engine call back into this activity.
            engine.listeners.add(engineListener);
            tempoController.view.setText(String.valueOf(engine.tempo));
            showElapsed();
            // 24 dp in pixels: at density 2.75 that is 66 px, with 33 px margins on each side, so
            // neighbouring views sit 66 px apart.
            int size = (int) UiUtil.dpToPx(MainActivity.this, 24.0F);
            // One view per entry of engine.beats, in order.
            for (String beat : engine.beats) {
                View view = beat.equals("strong")
                    ? new CloverView(MainActivity.this) : new CircleView(MainActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMarginStart(size / 2);
                params.setMarginEnd(size / 2);
                beatViews.addView(view, params);
            }
            // Catches up with the state the engine already had, such as playing kept through a
            // language restart.
            showPlaying(engine.playing);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            engine = null;
        }
    };

    public void onCreateEngine() {
        logoAnimator = new LogoPointerAnimator(findViewById(R.id.logo));
        tempoController = new AnimationController(findViewById(R.id.tempo));
        elapsedView = findViewById(R.id.elapsed);
        beatViews = findViewById(R.id.beats);
        wavyProgress = new WavyProgressDrawable(this);
        findViewById(R.id.timer_progress).setBackground(wavyProgress);
        progressFill = new ProgressFillDrawable(this);
        findViewById(R.id.timer_fill).setBackground(progressFill);
        playShape = new AnimatedShape(this);
        playButton = findViewById(R.id.play);
        playButton.setIcon(playShape);
        playButton.setOnClickListener(v -> {
            // Clicks do nothing until the service is bound.
            if (engine == null) {
                return;
            }
            if (engine.playing) {
                engine.stop();
            } else {
                // Through the tick thread, so a tick still being written when playing stopped
                // is done before start() begins a new bar.
                engine.tickHandler.post(new DelayedStartTask(engine, 0));
            }
        });
        // BIND_AUTO_CREATE starts the service if needed; the engine arrives in onServiceConnected.
        bindService(new Intent(this, MetronomeService.class), engineConnection, BIND_AUTO_CREATE);
    }

    public void showPlaying(boolean playing) {
        // Text, icon and wave all follow the same playing flag.
        playButton.setText(playing ? R.string.stop : R.string.play);
        playShape.setPlaying(playing);
        wavyProgress.setRunning(playing);
        // Without a timer, the fill is left unchanged.
        if (engine.timerDuration > 0) {
            progressFill.fadeTo(playing, 300L, true);
            // Before its first start the timer has no fraction yet.
            if (playing) {
                showTimerProgress();
            }
        }
    }

    public void showElapsed() {
        // elapsedTime is in milliseconds: 125000 gives 125 s, shown as 2:05.
        long seconds = engine.elapsedTime / 1000;
        // Locale.ROOT keeps the digits and format the same in every language.
        elapsedView.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
    }

    /** Shows the timer's fraction on both progress drawables and returns it. */
    public float showTimerProgress() {
        float fraction = engine.getTimerProgress();
        // Drawable levels run from 0 to 10000, so a fraction of 0.25 becomes 2500.
        wavyProgress.setLevel((int) (fraction * 10000));
        progressFill.setProgress(0L, fraction, false);
        return fraction;
    }

    public void onSaveEngineState(Bundle outState) {
        if (engine != null) {
            // Read back in onServiceConnected; nothing is saved while unbound.
            outState.putInt("tempo", engine.tempo);
        }
    }

    public void onDestroyEngine() {
        if (engine != null) {
            // Removed so the engine stops calling into this destroyed activity.
            engine.listeners.remove(engineListener);
            // A language restart keeps playing; the new activity binds to the same service.
            if (!shouldRestart) {
                engine.stop();
            }
        }
        // Unbound in every case, matching the bind in onCreateEngine.
        unbindService(engineConnection);
    }

    public FrameLayout adContainer;

    public void onCreateAds() {
        adContainer = findViewById(R.id.ad_container);
        // A close or a reset empties and hides the placement. A value kept from before a
        // configuration change arrives while the new ad is showing and is skipped.
        adViewModel.adFinished.observe(this, closed -> {
            if (!adViewModel.adShowing) {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
        });
        // Set on the application by the splash screen; null when that never happened.
        GdtAdProvider provider = ((MyApplication) getApplication()).adProvider;
        // No ad without the splash screen's provider or with its SDK not started.
        if (provider == null || !provider.isReady()) {
            return;
        }
        // Set before the activity starts; the observer only gets a kept value once started, so it
        // sees this flag and skips it.
        adViewModel.adShowing = true;
        // The banner loads into adContainer with the provider's app id and this build's ad channel
        // string.
        provider.createBannerAdLoader().load(this, adContainer, provider.appId,
            getString(R.string.ad_channel), new AdEventReporter(this, 0), new AdResetTask(this, 0));
    }
}
