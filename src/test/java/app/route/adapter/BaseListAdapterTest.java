package app.route.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list rules the result lists rest on: a next page is appended, a new search refills in place. */
@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {
    static class Names extends BaseListAdapter<String> {
        Names(List<String> items) { super(RuntimeEnvironment.getApplication(), items); }
        @Override public View getView(int position, View convertView, ViewGroup parent) { return null; }
    }

    @Test public void pagesAppendAndNewSearchRefillsTheHeldList() {
        Names adapter = new Names(null);
        assertEquals(0, adapter.getCount());
        List<String> first = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.addItems(first);
        adapter.addItems(Arrays.asList("c"));
        assertEquals(3, adapter.getCount());
        assertEquals("c", adapter.getItem(2));
        adapter.replaceItems(Arrays.asList("x"));
        assertSame(first, adapter.getItems());
        assertEquals(Arrays.asList("x"), first);
        adapter.replaceItems(null);
        assertEquals(0, adapter.getCount());
    }
}
