/*
 * Robolectric tests for the payments screen, the add-payment form and the subscriptions table, all
 * reached from a signed-in schedule through the menu. The payments helper opens PaymentsActivity,
 * and save fills the whole form and presses save. The tests then check the toast, whether the form
 * finished and what the payments screen shows once it resumes. Expected amounts, labels and counts
 * come from the service's seed data.
 */
package com.brideria.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Jobs 7 to 9: payments, adding a payment and the subscriptions table. */
public class PaymentsAndSubscriptionsTest extends StandInTestCase {

    /**
     * Returns the controller rather than the activity, so a test can resume the payments screen
     * later with comeBackTo.
     */
    ActivityController<PaymentsActivity> payments() {
        ScheduleActivity schedule = signedIn().get();
        choose(schedule, R.id.action_payments);
        return follow(schedule, PaymentsActivity.class);
    }

    @Test
    public void paymentsShowTheFirstPaymentOfTheCurrentEstablishment() {
        PaymentsActivity payments = payments().get();

        // The amount prints as the Double's text plus the currency code, so 50 becomes "50.0 USD".
        assertEquals("50.0 USD", text(payments, R.id.paymentAmountTextView));
        assertEquals("2026-12-01", text(payments, R.id.paymentDateTextView));
        assertEquals("Approved", text(payments, R.id.statusTextView));
        assertEquals("Deposit", text(payments, R.id.paymentTypeTextView));
    }

    /**
     * Items are compared by their shown text, so spinners are matched by label rather than by
     * position.
     */
    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** Fills the form with the amount, the type and the plan given, and saves it. */
    static void save(AddPaymentActivity add, String amount, String type, String plan) {
        ((EditText) add.findViewById(R.id.amountText)).setText(amount);
        Spinner types = (Spinner) add.findViewById(R.id.typeSpinner);
        // Labels must match a spinner item exactly; an unknown label gives an indexOf of -1.
        types.setSelection(items(types).indexOf(type));
        Spinner plans = (Spinner) add.findViewById(R.id.planSpinner);
        plans.setSelection(items(plans).indexOf(plan));
        ((DatePicker) add.findViewById(R.id.datePicker)).updateDate(2026, 11, 20);
        ((EditText) add.findViewById(R.id.confirmationText)).setText("TR-3001");
        ((EditText) add.findViewById(R.id.extraText)).setText("January");
        add.findViewById(R.id.savePaymentButton).performClick();
        // idle lets the save work finish before the caller reads the toast or the finishing state.
        idle();
    }

    @Test
    public void addingAPaymentRegistersItAndPaymentsShowIt() {
        ActivityController<PaymentsActivity> payments = payments();
        payments.get().findViewById(R.id.addPaymentButton).performClick();
        AddPaymentActivity add = follow(payments.get(), AddPaymentActivity.class).get();

        assertEquals("Amount in USD", ((EditText) add.findViewById(R.id.amountText)).getHint().toString());
        // Sets compare the labels without depending on the order of the spinner items.
        assertEquals(new HashSet<String>(Arrays.asList("Deposit", "Transfer", "Cash")),
                new HashSet<String>(items((Spinner) add.findViewById(R.id.typeSpinner))));
        assertEquals(new HashSet<String>(Arrays.asList("Monthly", "Quarterly")),
                new HashSet<String>(items((Spinner) add.findViewById(R.id.planSpinner))));
        // Saves 25 as a Transfer on the Quarterly plan; afterwards the payments screen shows it as
        // Pending.
        save(add, "25", "Transfer", "Quarterly");

        assertEquals(add.getString(R.string.payment_registered), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        comeBackTo(payments);
        assertEquals("25.0 USD", text(payments.get(), R.id.paymentAmountTextView));
        // DatePicker months count from zero, so the month 11 set by save appears as month 12 in
        // the stored date.
        assertEquals("2026-12-20", text(payments.get(), R.id.paymentDateTextView));
        assertEquals("Pending", text(payments.get(), R.id.statusTextView));
        assertEquals("Transfer", text(payments.get(), R.id.paymentTypeTextView));
    }

    @Test
    public void aPaymentThatCannotBeRegisteredShowsTheErrorAndStays() {
        PaymentsActivity payments = payments().get();
        payments.findViewById(R.id.addPaymentButton).performClick();
        AddPaymentActivity add = follow(payments, AddPaymentActivity.class).get();

        // the service refuses an amount of 0, and an empty amount is no number
        for (String amount : new String[] {"0", ""}) {
            // Reset so each pass reads only the toast raised by its own save.
            ShadowToast.reset();
            save(add, amount, "Cash", "Monthly");
            assertEquals(add.getString(R.string.error_creating_payment), ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        // the plans can't be loaded, so no plan is chosen
        standIn.stop();
        ShadowToast.reset();
        // With the service stopped, the new form cannot load plans, so saving with only an amount
        // must fail as well.
        payments.findViewById(R.id.addPaymentButton).performClick();
        AddPaymentActivity withoutPlans = follow(payments, AddPaymentActivity.class).get();
        ((EditText) withoutPlans.findViewById(R.id.amountText)).setText("25");
        withoutPlans.findViewById(R.id.savePaymentButton).performClick();
        idle();
        assertEquals(withoutPlans.getString(R.string.error_creating_payment), ShadowToast.getTextOfLatestToast());
        assertFalse(withoutPlans.isFinishing());
    }

    @Test
    public void subscriptionsListOnlyTheCurrentEstablishmentsPlans() {
        ScheduleActivity schedule = signedIn().get();
        choose(schedule, R.id.action_subscriptions);
        ActivityController<SubscriptionsActivity> subscriptions = follow(schedule, SubscriptionsActivity.class);
        comeBackTo(subscriptions);

        TableLayout table = (TableLayout) subscriptions.get().findViewById(R.id.subscriptionsTable);
        // A single row means only one plan is listed for the current establishment.
        assertEquals(1, table.getChildCount());
        TableRow row = (TableRow) table.getChildAt(0);
        // Cells are read by position 0, 1 and 2, so reordering the row's columns breaks these
        // checks.
        assertEquals("Monthly", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("2026-12-31", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("9", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
