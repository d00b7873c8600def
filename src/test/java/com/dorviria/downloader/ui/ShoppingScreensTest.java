package com.dorviria.downloader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceJsInterface;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.downloader.services.ServiceStateMachineTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import downloader.ServiceDefinition;

/** Main shopping screen → welcome → service list → credentials → verify run → state in the list. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ServiceStateMachineTest.resetMachines();
        System.setProperty("vl.shop.tesco.url", "http://127.0.0.1:9/tesco");
    }

    @After
    public void tearDown() {
        ServiceStateMachineTest.resetMachines();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the first tab's list whose name is the given one. */
    private static View row(MainShoppingActivity main, String displayName) {
        idle();
        RecyclerView list = main.findViewById(R.id.services_list);
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (displayName.equals(((TextView) child.findViewById(R.id.scraper_name)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void memberEnrolsTescoAndTheListShowsItsState() throws Exception {
        ActivityController<MainShoppingActivity> mainController =
                Robolectric.buildActivity(MainShoppingActivity.class).setup();
        MainShoppingActivity main = mainController.get();
        idle();

        // first visit: the welcome screen with the retailers' cards
        Intent welcomeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingWelcomeActivity.class.getName(), welcomeIntent.getComponent().getClassName());
        ShoppingWelcomeActivity welcome = Robolectric.buildActivity(ShoppingWelcomeActivity.class, welcomeIntent).setup().get();
        idle();
        RecyclerView cards = welcome.findViewById(R.id.service_card_list);
        assertEquals(ServiceDefinition.REGISTRY.size(), cards.getAdapter().getItemCount());
        welcome.findViewById(R.id.welcome_button).performClick();
        assertTrue(welcome.isFinishing());

        // the member picks Tesco from the list
        View tescoRow = row(main, "TESCO");
        assertNotNull(tescoRow);
        assertEquals(app.getString(R.string.not_connected), ((TextView) tescoRow.findViewById(R.id.status_text)).getText().toString());
        tescoRow.performClick();
        Intent credentialsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceCredentialsActivity.class.getName(), credentialsIntent.getComponent().getClassName());
        assertEquals("tesco", credentialsIntent.getStringExtra("name"));

        ActivityController<ServiceCredentialsActivity> credController =
                Robolectric.buildActivity(ServiceCredentialsActivity.class, credentialsIntent).setup();
        ServiceCredentialsActivity credentials = credController.get();
        ListView params = credentials.findViewById(R.id.paramListView);
        shadowOf(params).populateItems();
        View validate = credentials.findViewById(R.id.paramsValidate);

        // an empty club card field is refused
        validate.performClick();
        assertEquals("Error in Club card #", ShadowToast.getTextOfLatestToast());
        ServiceStateMachine tesco = ServiceDefinition.REGISTRY.get("tesco").getStateMachine(app);
        assertNull(ServiceStateMachineTest.webView(tesco));

        EditText clubCard = params.getChildAt(0).findViewById(R.id.param_value);
        clubCard.requestFocus();
        clubCard.setText("634000123412341234");
        assertEquals("634000 1234 1234 1234", clubCard.getText().toString());
        validate.performClick();
        idle();

        // the verify run: Tesco's page is loaded and its script reports through the bridge
        assertNotNull(ServiceStateMachineTest.webView(tesco));
        assertEquals("http://127.0.0.1:9/tesco", shadowOf(ServiceStateMachineTest.webView(tesco)).getLastLoadedUrl());
        ServiceJsInterface js = ServiceStateMachineTest.bridge(tesco);
        js.setInteractive("true");
        idle();
        assertTrue(shadowOf(credentials).getContentView() == ServiceStateMachineTest.webView(tesco));
        js.setCredentials("username", "member@mail.example");
        js.setCredentials("password", "secret");
        js.processResult("{\"cmd\":\"login_success\",\"params\":\"\"}");
        js.processResult("{\"cmd\":\"status\",\"params\":\"request_accepted\"}");
        idle();
        assertTrue(credentials.isFinishing());
        assertEquals("634000123412341234", tesco.getValue("$CLUBCARDNUM"));
        assertEquals("member@mail.example", tesco.getValue("$USERNAME"));

        // the list shows Tesco's state
        mainController.pause().resume();
        View after = row(main, "TESCO");
        assertNotNull(after);
        assertEquals(app.getString(R.string.waiting_for_tesco), ((TextView) after.findViewById(R.id.status_text)).getText().toString());
        assertFalse(after.findViewById(R.id.action).isEnabled());
    }
}
