/*
 * Shows a three-level province, city and area picker. The constructor starts a network request for
 * the address tree; on success that JSON feeds setAddressTreeData, and on either error callback
 * the asset cfg_treeaddress.json is parsed instead. setAddressTreeData turns the parsed
 * AddressBean list into three index-aligned nested lists. showPickerView builds the dialog from
 * those lists and sends the chosen names to the listener. It also asks the dialog to update its
 * layout whenever the content view lays out again.
 */
package com.dorvator.chat.commonlibs.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.converter.ReqParamModel;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.pickerview.builder.OptionsPickerBuilder;
import com.dorvator.chat.commonlibs.pickerview.listener.OnOptionsSelectListener;
import com.dorvator.chat.commonlibs.pickerview.view.OptionsPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressPickerView {

    /**
     * Activity used to read assets, find the content view and host the dialog.
     */
    private Activity m_Context;

    private OptionsPickerView optionsPickerView;

    /**
     * options1Items holds provinces, options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the area names for picker row j of province i.
     */
    private List<AddressBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private PickerViewSelectedListener m_PickerViewSelectedListener;

    /**
     * Stays false until the runnable posted to the content view has run, so layout passes queued
     * before it are ignored.
     */
    private boolean m_LayoutComplete = false;
    private FrameLayout m_content;

    /**
     * The data arrives asynchronously, so a picker shown before it arrives has empty lists and
     * reports empty strings.
     */
    public AddressPickerView(Activity context) {
        m_Context = context;
        queryAddressTreeData();
    }


    /**
     * Runs on every showPickerView call and adds a fresh layout listener each time.
     */
    private void setGlobalLayoutListener(){
        m_content = (FrameLayout) m_Context.findViewById(android.R.id.content);
        m_content.post(new Runnable() {
            @Override
            public void run() {
                m_LayoutComplete = true;
                Log.e("AddressPickerView","content 布局完成");
            }
        });

        m_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("AddressPickerView","onGlobalLayout");
                if(!m_LayoutComplete){
                    return;
                }
                onNavigationBarStatusChanged();
            }
        });
    }

    /** 导航栏状态变化 */
    protected void onNavigationBarStatusChanged(){
        // 调用 pickerview Dialog 的更新布局函数
        if (null != optionsPickerView){
            optionsPickerView.updateLayout();
        }
    }

    /**
     * Reads the whole asset and joins its lines with no line breaks, which is harmless for JSON.
     * On an IOException it returns whatever was read so far, which may be empty.
     */
    public String getJsonFromFile(Context context, String filename) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filename)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /** 本地初始化数据 */
    private void initLocalData() {
        String jsonStr = getJsonFromFile(m_Context,"cfg_treeaddress.json");
        setAddressTreeData(jsonStr);
    }

    /**
     * A null result is ignored. An empty string reaches parseData, whose charAt(0) throws inside
     * its try, so the result is an empty list.
     */
    private void setAddressTreeData(String result){
        if(result == null){
            return;
        }
        // options1Items is replaced, while options2Items and options3Items are appended to below.
        options1Items = parseData(result);

        for (int i = 0; i < options1Items.size(); i++){//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            List<AddressBean.CityBean> cityBeanList = options1Items.get(i).getData();
            for (int j = 0; j < cityBeanList.size(); j++) {//遍历该省份的所有城市
                Log.d("AddressPickerView","cityBeanList item:"+cityBeanList.get(j).getValue());
                cityList.add(cityBeanList.get(j).getValue());

                ArrayList<String> cityAreaList = new ArrayList<>();
                List<AddressBean.AreaBean> areaBeanList = cityBeanList.get(j).getData();
                for (int k = 0; k < areaBeanList.size(); k++) {//遍历该城市的所有地区
                    Log.d("AddressPickerView","provinceAreaList item:"+cityBeanList.get(j).getValue());
                    cityAreaList.add(areaBeanList.get(k).getValue());
                }
                // A blank first area keeps picker row 0 empty, so area k of the city sits at index
                // k+1.
                cityAreaList.add(0,"");

                provinceAreaList.add(cityAreaList);
            }
            // Example: cities A and B give ["", A, B], so picker row 1 is A.
            cityList.add(0,"");
            options2Items.add(cityList);

            ArrayList<String> nullProvince = new ArrayList<>();
            nullProvince.add("");
            // A lone blank row is added for the blank city, so the areas list stays aligned with
            // the city list. Example: [[""], ["", a1, a2], ["", b1]] for A with areas a1, a2 and B
            // with b1.
            provinceAreaList.add(0,nullProvince);
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Both error callbacks load the local asset before passing the error on to the superclass.
     */
    public void queryAddressTreeData() {
        ApiHelper.post().queryTreeAddress(new ReqParamModel<>())
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        Log.d("AddressPickerView","onSuccess :" + data);
                        setAddressTreeData(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Log.d("AddressPickerView","onError :" + errorMsg);
                        initLocalData();
                        super.onError(code, errorMsg);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d("AddressPickerView","onError :" + errorMsg);
                        initLocalData();
                        super.onError(errorMsg);
                    }
                });
    }


    /**
     * Accepts either an object whose "data" field is the array or a bare array. Any other first
     * character leaves data null and yields an empty list.
     */
    public ArrayList<AddressBean> parseData(String result) {//Gson 解析
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = null;
            if (result.charAt(0) == '{'){
                JSONObject root = new JSONObject(result);
                data = root.getJSONArray("data");
            }else if (result.charAt(0) == '['){
                data = new JSONArray(result);
            }


            if (data != null) {
                Gson gson = new Gson();
                for (int i = 0; i < data.length(); i++) {
                    // optJSONObject returns null for an element that is not an object. The
                    // resulting exception is caught, so parsing stops and earlier entries are
                    // kept.
                    AddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressBean.class);
                    detail.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Each call builds and shows a new dialog and replaces the stored listener.
     */
    public void showPickerView(PickerViewSelectedListener lister) {// 弹出选择器
        m_PickerViewSelectedListener = lister;
        optionsPickerView = new OptionsPickerBuilder(m_Context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // Row 0 of the city and area lists is the blank placeholder, so choosing it yields
                // "". The size checks keep empty lists from throwing.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                if(m_PickerViewSelectedListener != null){
                    m_PickerViewSelectedListener.onPickerViewSelected(opt1tx,opt2tx,opt3tx);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        //三级联动效果
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        // The dialog is shown before the layout listener is registered.
        optionsPickerView.show();
        setGlobalLayoutListener();
    }


    /**
     * province, city and area may be empty strings when a placeholder row or empty data is chosen.
     */
    public interface PickerViewSelectedListener {
        void onPickerViewSelected(String province,String city,String area);
    }
}
