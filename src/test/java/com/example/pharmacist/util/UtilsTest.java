/*
 * Robolectric tests of assorted utilities: ListViewAdaptWidth sizing, SPUtils preferences,
 * JsonUtils conversions, ConstantsType order titles and FastClickUtil. Each test uses the
 * application context from RuntimeEnvironment. Each checks the normal case next to what happens on
 * missing, malformed or unknown input.
 */
package com.example.pharmacist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import com.example.pharmacist.bean.BaseBean;
import com.example.pharmacist.network.utils.JsonUtils;
import com.example.pharmacist.network.utils.SPUtils;
import com.example.pharmacist.network.weight.ConstantsType;
import com.example.pharmacist.network.weight.ListViewAdaptWidth;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listWidthFollowsTheWidestItem() {
        ListViewAdaptWidth list = new ListViewAdaptWidth(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[]{"片", "阿莫西林克拉维酸钾分散片", "胶囊"});
        list.setAdapter(adapter);
        // Horizontal padding of 7 + 11 = 18 is added to the widest item's width.
        list.setPadding(7, 0, 11, 0);
        // AT_MOST 2000 leaves ample room, so the measured width is the list's own choice.
        list.measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // Item views are measured the same unconstrained way to get the expected width.
        View longest = adapter.getView(1, null, list);
        longest.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        View shortest = adapter.getView(0, null, list);
        shortest.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        assertTrue(longest.getMeasuredWidth() > shortest.getMeasuredWidth());
        // The list is as wide as its widest item plus padding, not its first item.
        assertEquals(longest.getMeasuredWidth() + 18, list.getMeasuredWidth());
    }

    @Test
    public void preferencesRoundTripDefaultsClearAndFileName() {
        SPUtils.setPrefString(context, "user", "zhang");
        SPUtils.setPrefInt(context, "age", 42);
        SPUtils.setPrefBoolean(context, "remember", true);
        assertEquals("zhang", SPUtils.getPrefString(context, "user"));
        assertEquals(42, SPUtils.getPrefInt(context, "age", -1));
        assertTrue(SPUtils.getPrefBoolean(context, "remember"));
        // Missing keys give an empty string, the supplied default for ints, and false for
        // booleans.
        assertEquals("", SPUtils.getPrefString(context, "missing"));
        assertEquals(-1, SPUtils.getPrefInt(context, "missing", -1));
        assertFalse(SPUtils.getPrefBoolean(context, "missing"));
        // Values land in the shared preferences file named CRM.
        assertEquals("zhang", context.getSharedPreferences("CRM", Context.MODE_PRIVATE).getString("user", null));

        // prefName is static and read on each call, so switching it reads another file; finally
        // restores it for later tests.
        SPUtils.prefName = "other";
        try {
            assertEquals("", SPUtils.getPrefString(context, "user"));
        } finally {
            SPUtils.prefName = "CRM";
        }
        // clear empties the file currently named by prefName.
        SPUtils.clear(context);
        assertEquals("", SPUtils.getPrefString(context, "user"));
        assertEquals(-1, SPUtils.getPrefInt(context, "age", -1));
    }

    @Test
    public void jsonHelpers() {
        BaseBean bean = new BaseBean();
        bean.docName = "王医生";
        bean.docTel = "13900000000";
        BaseBean back = JsonUtils.fromJson(JsonUtils.toJson(bean), BaseBean.class);
        assertEquals("王医生", back.docName);
        assertEquals("13900000000", back.docTel);

        Map<String, Object> sorted = JsonUtils.fromJson("{\"b\":1,\"c\":\"x\",\"a\":true}");
        // fromJson(String) returns a map whose keys come out sorted, whatever the input order.
        assertEquals(List.of("a", "b", "c"), List.copyOf(sorted.keySet()));

        // Malformed or empty input gives null instead of throwing.
        assertNull(JsonUtils.parseJSON("[1,", new TypeToken<List<Integer>>() {}));
        assertNull(JsonUtils.parseJSON("", new TypeToken<List<Integer>>() {}));
        assertEquals(List.of(1, 2), JsonUtils.parseJSON("[1,2]", new TypeToken<List<Integer>>() {}));

        // Parsing stops at the first element that isn't an object and keeps those before it, so c
        // is lost; input that isn't JSON gives an empty list.
        List<BaseBean> partial = JsonUtils.getObjectList("[{\"docName\":\"a\"},{\"docName\":\"b\"},5,{\"docName\":\"c\"}]", BaseBean.class);
        assertEquals(2, partial.size());
        assertEquals("b", partial.get(1).docName);
        assertTrue(JsonUtils.getObjectList("not json", BaseBean.class).isEmpty());

        List<BaseBean> all = JsonUtils.fromJsonS("[{\"idCard\":\"1\"},{\"idCard\":\"2\"}]", BaseBean.class);
        assertEquals("2", all.get(1).idCard);
    }

    @Test
    public void orderTitlesAndFastClick() {
        assertEquals("合同相关审批", ConstantsType.getOrderTitle(ConstantsType.categoryType1));
        assertEquals("公海池相关审批", ConstantsType.getOrderTitle(ConstantsType.categoryType43));
        // An unknown type falls back to a default title.
        assertEquals("我的订单", ConstantsType.getOrderTitle(99));

        // The first result depends on earlier calls and is ignored; an immediate second call
        // counts as fast.
        FastClickUtil.isFastClick();
        assertTrue(FastClickUtil.isFastClick());
    }
}
