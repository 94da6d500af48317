/*
 * Drives the unit converters under Robolectric and checks the values every linked field shows
 * after text is typed into one field. The first test starts from the start screen's menu and
 * follows its first tile to the length screen. The others build each converter screen directly.
 * Typing into one field rewrites the others at once, so each check comes after a single setText.
 * Emptying the typed field, or typing text that is not a number, blanks the other fields.
 */
package draw.dkqoir.qiao.activity.conversion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import tai.mengzhu.circle.activty.StartActivityTest;
import tai.mengzhu.circle.activty.conversion.ConversionActivity;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String shown(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void lengthFromTheStartConvertsAndClears() throws Exception {
        // The intent comes from the start screen's entry with this label, so the menu opens the
        // way a user reaches it.
        Intent intent = StartActivityTest.openEntry("单位换算");
        ConversionActivity menu = Robolectric.buildActivity(ConversionActivity.class, intent).setup().get();
        RecyclerView grid = menu.findViewById(R.id.recyclerView);
        // The menu grid holds 14 tiles. Position 0 starts the length screen, which is then built
        // from the intent it sent.
        assertEquals(14, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        LengthActivity length = Robolectric.buildActivity(LengthActivity.class, next).setup().get();

        type(length, R.id.et_km, "1");
        assertEquals("1000", shown(length, R.id.et_m));
        assertEquals("100000", shown(length, R.id.et_cm));
        assertEquals("39370.0787", shown(length, R.id.et_in));
        // One km shows as 2 in et_li, so that field counts 500 m per unit. The field being typed
        // in keeps its own text rather than being rewritten.
        assertEquals("2", shown(length, R.id.et_li));
        assertEquals("1", shown(length, R.id.et_km));

        // Clearing the source field blanks every derived field instead of leaving stale values.
        type(length, R.id.et_km, "");
        assertEquals("", shown(length, R.id.et_m));
        assertEquals("", shown(length, R.id.et_li));
    }

    @Test
    public void convertersUseTheRightFactors() {
        TemperatureActivity temperature = open(TemperatureActivity.class);
        type(temperature, R.id.et_c, "100");
        // 100 + 273.15 = 373.15, and 100 × 9 / 5 + 32 = 212.
        assertEquals("373.15", shown(temperature, R.id.et_k));
        assertEquals("212", shown(temperature, R.id.et_f));

        StorageActivity storage = open(StorageActivity.class);
        type(storage, R.id.et_mb, "1");
        // 1 MB is 1024 × 1024 = 1048576 bytes.
        assertEquals("1048576", shown(storage, R.id.et_b));

        MassActivity mass = open(MassActivity.class);
        type(mass, R.id.et_kg, "1");
        // For the same mass, et_fen reads 1000 times et_jin.
        assertEquals("2000", shown(mass, R.id.et_fen));
        assertEquals("2", shown(mass, R.id.et_jin));
    }

    @Test
    public void fuelPerDistanceIsReciprocal() {
        OilActivity oil = open(OilActivity.class);
        type(oil, R.id.et_kml, "10");
        assertEquals("10", shown(oil, R.id.et_l100km));
        // Litres per 100 km is 100 / (km per litre), here 100 / 10 = 10. et_miukgal instead grows
        // with km per litre.
        assertEquals("28.24809", shown(oil, R.id.et_miukgal));

        type(oil, R.id.et_l100km, "5");
        // The reciprocal works the other way too: 100 / 5 = 20 km per litre.
        assertEquals("20", shown(oil, R.id.et_kml));

        type(oil, R.id.et_l100km, "");
        assertEquals("", shown(oil, R.id.et_kml));
        assertEquals("", shown(oil, R.id.et_lm));
    }

    @Test
    public void numbersAreFormattedAndBadInputClears() {
        LengthActivity length = open(LengthActivity.class);
        // One third is cut to seven decimals, while large magnitudes and -40 come out in this
        // exponent form.
        assertEquals("0.3333333", length.formatNumber(1 / 3.0));
        assertEquals("1e+15", length.formatNumber(1e15));
        assertEquals("-4e+1", length.formatNumber(-40));

        type(length, R.id.et_m, "3");
        // 3 m / 1000 = 0.003 km. At 0.00001 m the result, 1e-8, switches to exponent form.
        assertEquals("0.003", shown(length, R.id.et_km));
        type(length, R.id.et_m, "0.00001");
        assertEquals("1e-8", shown(length, R.id.et_km));
        // A lone minus sign does not parse, so the other fields are emptied.
        type(length, R.id.et_m, "-");
        assertEquals("", shown(length, R.id.et_km));
    }
}
