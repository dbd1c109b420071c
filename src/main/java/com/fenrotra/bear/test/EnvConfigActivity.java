/*
 * Lets a tester pick one of four environment types, where the last type comes with a custom URL.
 * onCreate sets the title, installs a radio-group listener that records the checked choice in the
 * type field, and then checks the button matching the saved type. Pressing save validates the URL
 * for the custom case, clears preferencesManager and writes the type, plus the host text when
 * needed.
 */
package com.fenrotra.bear.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import okhttp3.HttpUrl;

@BaseActivity.ActivityLayoutId(R.layout.activity_env_config)
@Route(path = "/test/EvnConfig")
public class EnvConfigActivity extends BaseActivity {
    @BindView(R.id.activity_env_config_group)
    RadioGroup group;
    @BindView(R.id.activity_env_config_test)
    RadioButton testButton;
    @BindView(R.id.activity_env_config_pre)
    RadioButton preButton;
    @BindView(R.id.activity_env_config_release)
    RadioButton releaseButton;
    @BindView(R.id.activity_env_config_user_defined)
    RadioButton userDefinedButton;
    @BindView(R.id.activity_env_config_user_defined_text)
    EditText etUserDefined;
    @BindView(R.id.activity_env_config_save)
    Button saveButton;

    /**
     * Holds the choice from the radio group. It is null until some button is checked, and saving
     * does nothing while it is null.
     */
    String type;
    /**
     * These are preference keys and stored values. The four TYPE_ values are also the switch
     * labels in updateStatus, so renaming one changes what a saved choice maps back to.
     */
    public final static String ENV_CONFIG_TYPE = "env_config_type";
    public final static String ENV_CONFIG_TYPE_TEST = "env_config_type_test";
    public final static String ENV_CONFIG_TYPE_PRE = "env_config_type_pre";
    public final static String ENV_CONFIG_TYPE_RELEASE = "env_config_type_release";
    public final static String ENV_CONFIG_TYPE_USER_DEFINED = "env_config_type_user_defined";
    public final static String EVN_CONFIG_USER_DEFINED_HOST = "env_config_user_defined_host";

    @TitleBarManager(R.id.activity_rx_android_test_title_bar)
    NormalTitleBarManager titleBarManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it installs the listener. The setChecked call in
        // updateStatus then fires that listener and fills the type field with the restored choice.
        initView();
        initEnv();
    }

    private void initEnv() {
        String type = preferencesManager.getString(ENV_CONFIG_TYPE);
        // With nothing saved, no button gets checked, type stays null, and save is a no-op until
        // the user picks one.
        if (TextUtils.isEmpty(type)) return;

        updateStatus(type);
    }

    private void initView() {
        titleBarManager.setTitle("环境配置");
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The URL box is hidden first, so it stays visible only while the user-defined
                // button is the checked one.
                etUserDefined.setVisibility(View.GONE);
                // If nothing is checked no case matches, and type keeps its previous value.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.activity_env_config_test:
                        type = ENV_CONFIG_TYPE_TEST;
                        break;
                    case R.id.activity_env_config_pre:
                        type = ENV_CONFIG_TYPE_PRE;
                        break;
                    case R.id.activity_env_config_release:
                        type = ENV_CONFIG_TYPE_RELEASE;
                        break;
                    case R.id.activity_env_config_user_defined:
                        type = ENV_CONFIG_TYPE_USER_DEFINED;
                        etUserDefined.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void saveEnv(String type) {
        if (type == null) return;
        // Only the user-defined type needs a host. HttpUrl.parse returns null for text that is not
        // an http or https URL, such as a bare "example.com" without a scheme, and the save is
        // then refused.
        if (type.equals(ENV_CONFIG_TYPE_USER_DEFINED)
                && HttpUrl.parse(etUserDefined.getText().toString()) == null) {
            ToastUtils.showToast("请输入合法的url");
            return;
        }
        // Clearing comes before the writes, so the host key is written only when the user-defined
        // type is the one being saved.
        preferencesManager.clear();
        preferencesManager.save(ENV_CONFIG_TYPE, type);
        if (type.equals(ENV_CONFIG_TYPE_USER_DEFINED)) {
            preferencesManager.save(EVN_CONFIG_USER_DEFINED_HOST, etUserDefined.getText().toString());
        }
        ToastUtils.showToast("保存成功，重启app生效");
    }

    /**
     * This is the save button's click target through the binding class, and it passes on the last
     * choice the listener recorded.
     */
    @OnClick(R.id.activity_env_config_save)
    public void saveConfig() {
        saveEnv(type);
    }

    private void updateStatus(String type) {
        etUserDefined.setVisibility(View.GONE);
        // The saved host goes into the box whatever the type, so it is ready if the user later
        // switches to user-defined.
        etUserDefined.setText(preferencesManager.getString(EVN_CONFIG_USER_DEFINED_HOST));
        switch (type) {
            case ENV_CONFIG_TYPE_TEST:
                testButton.setChecked(true);
                break;
            case ENV_CONFIG_TYPE_PRE:
                preButton.setChecked(true);
                break;
            case ENV_CONFIG_TYPE_RELEASE:
                releaseButton.setChecked(true);
                break;
            case ENV_CONFIG_TYPE_USER_DEFINED:
                userDefinedButton.setChecked(true);
                etUserDefined.setVisibility(View.VISIBLE);
                break;
            // An unrecognised stored value falls back to the test button, which through the
            // listener also becomes the current type.
            default:
                testButton.setChecked(true);
        }
    }
}
