package xyz.zedler.patrick.tack.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ads.GdtAdProvider;
import app.ui.SplashBindingFactory;

import com.lvxingetch.metronome.R;
import com.thsseek.shared.ui.dialog.PrivacyPolicyBottomDialog;
import com.thsseek.shared.viewmodel.LauncherViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import xyz.zedler.patrick.tack.MyApplication;
import xyz.zedler.patrick.tack.databinding.ActivitySplashBinding;

/**
 * Launcher: asks for privacy consent on the first launch, shows the splash ad, then opens
 * MainActivity.
 */
public class SplashActivity extends Hilt_SplashActivity {

    public static int stateCode;
    public static int state;

    /** Set by injection from the singleton component. */
    public String appKey;
    public ActivitySplashBinding binding;
    public final Lazy<LauncherViewModel> viewModelLazy =
        LazyKt.lazy(() -> new ViewModelProvider(this).get(LauncherViewModel.class));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySplashBinding) new SplashBindingFactory(this, 0).invoke();
        setContentView(binding.root);
        LauncherViewModel viewModel = viewModelLazy.getValue();
        viewModel.showPolicy.observe(this, show -> {
            if (show && getSupportFragmentManager().findFragmentByTag("privacy") == null) {
                new PrivacyPolicyBottomDialog().show(getSupportFragmentManager(), "privacy");
            }
        });
        viewModel.consented.observe(this, consented -> {
            if (consented) {
                startSplashAd();
            }
        });
    }

    /** Runs once consent is given: on the first launch after accept, at once on later ones. */
    public void startSplashAd() {
        MyApplication app = (MyApplication) getApplication();
        GdtAdProvider provider = new GdtAdProvider(appKey, getString(R.string.gdt_banner_pos_id),
            getString(R.string.gdt_splash_pos_id), true, getString(R.string.gdt_native_pos_id));
        app.adProvider = provider;
        // Whether the ad ends, fails or never loads, the launch goes on to MainActivity.
        SplashBindingFactory next = new SplashBindingFactory(this, 1);
        provider.init(app, () -> {
            // Without a started SDK (no app id) there is no ad to wait for.
            if (provider.isReady()) {
                provider.createSplashAdLoader().load(this, binding.adContainer, next);
            } else {
                next.invoke();
            }
        }, e -> next.invoke());
    }

    /** Opens MainActivity and closes the splash screen. */
    public void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
