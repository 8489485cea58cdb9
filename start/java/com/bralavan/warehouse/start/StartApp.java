/*
 * One Robolectric test wires the app to a local Backend through system properties, then walks
 * through launch, consent, the five tabs and a relaunch. show records each screen, taking its
 * visible texts from collect. An RxJava io-scheduler hook counts unfinished background work in
 * ioWork, and settle polls that count together with the main looper so each step waits for network
 * answers. launch and follow build activities from intents the way the system would.
 */
package com.bralavan.warehouse.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.backend.Backend;
import com.bralavan.warehouse.view.bottombar.BottomBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

/**
 * The start: Robolectric plays the phone. It starts the local stand-in of the backend, launches the
 * activity that the manifest marks MAIN/LAUNCHER, taps through the first-run consent like a user,
 * reaches MainActivity and its five tabs, then launches the app a second time. Each screen's visible
 * texts are printed and a PNG of it is written under target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Used only to name the screenshots; the order must match bottom-bar indices 0 to 4.
     */
    private static final String[] TABS = {"home", "category", "simple", "cart", "mine"};

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.setProperty("warehouse.baseUrl", backend.url());
        System.setProperty("warehouse.h5Url", backend.url().replaceAll("/$", ""));
        System.setProperty("warehouse.ossUrl", backend.url());
        try {
            Activity splash = launch();
            show("1-launcher", splash.getWindow().getDecorView());
            // The consent dialog is the latest dialog after launch, and its yesyesyes button
            // accepts.
            Dialog consent = ShadowDialog.getLatestDialog();
            show("2-consent", consent.getWindow().getDecorView());
            consent.findViewById(R.id.yesyesyes).performClick();

            Activity main = follow(splash);
            BottomBarLayout bar = main.findViewById(R.id.mBottomBarLayout);
            for (int i = 0; i < TABS.length; i++) {
                bar.getBottomItem(i).performClick();
                settle();
                // Tab i is saved as number 3+i, so the cart at index 3 becomes 6-tab-cart.
                show((3 + i) + "-tab-" + TABS[i], main.getWindow().getDecorView());
            }

            Activity again = launch();
            // Prints true only if a dialog other than the first launch's has been shown since;
            // with no new dialog, the latest is still consent.
            System.out.println("== second launch: consent shown again? " + (ShadowDialog.getLatestDialog() != consent));
            Activity main2 = follow(again);
            show("8-second-launch", main2.getWindow().getDecorView());
        } finally {
            // Stops the server even when a step throws.
            backend.stop();
        }
    }

    /** Starts what the launcher would start: the package's MAIN/LAUNCHER activity. */
    private static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the package manager's launcher intent, so the test follows the manifest instead of
        // naming a class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible; settle
        // then lets its first requests finish.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Builds the activity that {@code from} started last, as the system would. */
    private static Activity follow(Activity from) throws ClassNotFoundException {
        // Advances looper time by 500 ms so that a delayed startActivity has run; an intent
        // started later leaves next null and the line below throws.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return activity;
    }

    /** Work scheduled on RxJava's io threads (the app's requests) and not finished yet. */
    private static final AtomicInteger ioWork = new AtomicInteger();

    static {
        // Runs at class load, before any request. Every io worker is wrapped so ioWork rises
        // before an action is queued and falls in finally once it has run, even if it throws, so
        // settle never sees zero between scheduling and running.
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        // Routes the undelayed form through the delayed one with zero delay, so
                        // each action is counted exactly once.
                        return schedule(action, 0, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        ioWork.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                ioWork.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        });
    }

    /**
     * Lets the answers from the backend (made on io threads, delivered on the main thread) arrive:
     * runs the main looper until no request is in flight and nothing is left to run (at most 10 s).
     */
    public static void settle() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        int quiet = 0;
        // Stops after three quiet rounds in a row, or after 1000 rounds of at least 10 ms, about
        // 10 s.
        for (int i = 0; quiet < 3 && i < 1000; i++) {
            main.idle();
            // Any busy round resets the count to zero, because an answer handled on the main
            // thread can start a new request.
            quiet = ioWork.get() == 0 && main.isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void show(String name, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Texts are still printed for a view that has not been laid out; only the PNG is skipped,
        // since a zero-sized bitmap cannot be created.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so hidden views and their whole subtree are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
