/*
 * Offers a three-column grid of function choices and passes the chosen ones on. initEventAndData
 * pairs each string in R.array.functions, by index, with an icon id and a value, and gives the
 * list to ChooseFunctionAdapter. Item clicks go to ChooseFunctionItemClickListener, which is given
 * this activity. Search joins the values of the items whose isChoose is true and opens
 * CountryCodeActivity with them in the "type" extra.
 */
package com.qz.lockmsg.ui.number.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.FunctionBean;
import com.qz.lockmsg.ui.number.adapter.ChooseFunctionAdapter;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseFunctionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    ChooseFunctionAdapter adapter;
    List<FunctionBean> functionList = new ArrayList<>();
    /**
     * Parallel to functionValues and to R.array.functions by index. The setup loop reads index i
     * up to the string array's length, so that array can hold at most six entries.
     */
    private int[] functionIconIds = {
            R.drawable.phone_icon,
            R.drawable.sms_icon,
            R.drawable.fax_icon,
            R.drawable.mobile_icon,
            R.drawable.local_icon,
            R.drawable.national_icon
    };
    /*
    * voice	语音功能
    sms	短信功能
    fax	传真功能
    MOBILE	筛选手机号码
    LOCAL	筛选本地号码
    NATIONAL	筛选全国号码
    * */
    private String[] functionValues = {
            "voice",
            "sms",
            "fax",
            "MOBILE",
            "LOCAL",
            "NATIONAL"
    };

    private ChooseFunctionAdapter.ChooseFunctionItemClickListener itemClickListener = new ChooseFunctionItemClickListener(this);

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        String[] functions = getResources().getStringArray(R.array.functions);
        // Element i of the string array gets icon i and value i. The second string, for example,
        // gets sms_icon and "sms".
        for (int i = 0; i < functions.length; i++) {
            FunctionBean functionBean = new FunctionBean(functions[i], functionIconIds[i],functionValues[i]);
            functionList.add(functionBean);
        }
        adapter = new ChooseFunctionAdapter(functionList);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_function;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_search:
                // functionList is filled at setup, so it is empty here only when R.array.functions
                // is empty.
                if (Utils.listIsEmpty(functionList)) {
                    ToastUtil.show("请选择需要的功能");
                    return;
                }
                String functionTxt = "";
                // Each chosen value is put in front of the text so far. Only the first choice
                // leaves a trailing comma, and the replace removes it. Choosing voice, sms and fax
                // gives "voice", then "sms,voice", then "fax,sms,voice".
                for (int i = 0; i < functionList.size(); i++) {
                    if (functionList.get(i).isChoose()) {
                        functionTxt = functionList.get(i).getValue() + "," + functionTxt;
                        if (functionTxt.endsWith(",")) {
                            functionTxt = functionTxt.replace(",", "");
                        }
                    }

                }
                // Nothing was chosen, so the same prompt is shown and nothing is launched.
                if (functionTxt.isEmpty()) {
                    ToastUtil.show("请选择需要的功能");
                    return;
                }
                Intent intent = new Intent(this, CountryCodeActivity.class);

                // The keys "isShwo" and "name" are spelled as the receiving activity reads them.
                // "name" is set to "function" and the joined values go in "type".
                intent.putExtra("isShwo",false);
                intent.putExtra("name","function");
                intent.putExtra("type",functionTxt);
                startActivity(intent);
                break;
        }
    }
}
