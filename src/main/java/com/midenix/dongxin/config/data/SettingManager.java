/*
 * Keeps the app's downloaded configuration files current and fetches payment switches. loadData
 * asks the server for the list of config files with versions, skips entries whose stored version
 * is already as new (outside debug builds), downloads the rest into a per-version folder, records
 * each in SettingDao, and reloads the matching config helper. loadPaySetting copies two payment
 * flags from a separate response into Constants. buildUrl and buildSettingFilePath turn a server
 * file name into the download URL and a local target path.
 */
package com.midenix.dongxin.config.data;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.one.replugin.download.PluginDownloadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.ConfigMsgLoopUtil;
import com.midenix.dongxin.config.ConfigNotifyUtil;
import com.midenix.dongxin.config.service.ConfigService;
import com.midenix.dongxin.model.response.GetSystemSettingResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.presenter.BasePresenter;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SettingManager instance = new SettingManager();
    private List data;

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return instance;
    }

    /**
     * Starts loadData when data is null; the request finishes later, so the value returned is
     * whatever the field holds at the moment of the call.
     */
    public List getData() {
        if (data == null) {
            loadData();
        }
        return data;
    }

    public void loadData() {
        NetworkDataApi.systemSetting(new LibraryModel(null) {
            @Override
            public boolean onSuccess(String transaction, BaseResponse response) {
                try {
                    final SettingResponse res = (SettingResponse) response;
                    // A missing response or an empty config map ends handling with no downloads.
                    if (res == null || CollectionUtils.isEmpty(res.getGloablConf())) {
                        return false;
                    }
                    com.dalmerel.common.utils.LogUtil.i("SettingManager", "doResponse: " + res);
                    try {
                        JSONObject json = new JSONObject(res.getJson());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Each config entry becomes one stream item; both schedulers are io, so
                        // the version check, download, database write and reloads all run off the
                        // caller's thread. An exception thrown in either map ends the stream, and
                        // later entries in this run are not handled.
                        Observable.from(res.getGloablConf().entrySet())
                                .observeOn(Schedulers.io())
                                .subscribeOn(Schedulers.io())
                                .map(new Func1<Map.Entry<String, SettingResponse.Entity>, Map.Entry<String, SettingResponse.Entity>>() {
                                    @Override
                                    public Map.Entry<String, SettingResponse.Entity> call(Map.Entry<String, SettingResponse.Entity> entry) {
                                        // 本地版本不低于服务端版本时过滤掉，不再下载
                                        if (!com.dalmerel.common.utils.LogUtil.DEBUG) {
                                            // Reached only outside debug builds; in debug builds
                                            // every file is downloaded again. With stored version
                                            // 3, a server version 3 gives null here and 4 lets the
                                            // entry through.
                                            SettingBean settingBean = SettingDao.find(UIUtils.getContext(), entry.getKey());
                                            if (settingBean != null && settingBean.getVersion() >= entry.getValue().getV()) {
                                                // The null entry is passed on instead of being
                                                // dropped, and the next map turns it into a null
                                                // bean.
                                                entry = null;
                                            }
                                        }
                                        return entry;
                                    }
                                })
                                .map(new Func1<Map.Entry<String, SettingResponse.Entity>, SettingBean>() {
                                    @Override
                                    public SettingBean call(Map.Entry<String, SettingResponse.Entity> entry) {
                                        SettingBean bean = null;
                                        if (entry != null && entry.getValue() != null) {
                                            String target = buildSettingFilePath(entry.getValue().getV(), entry.getValue().getF());
                                            // A null path means the file name would resolve
                                            // outside the version folder, so the entry is left
                                            // out.
                                            if (target == null) {
                                                com.dalmerel.common.utils.LogUtil.i("SettingManager", "配置文件名无效：" + entry.getValue().getF());
                                                return null;
                                            }
                                            // Blocks this io thread until the download ends; the
                                            // bean is built only if a regular file exists at the
                                            // target afterwards.
                                            File file = PluginDownloadManager.downloadSync(buildUrl(entry.getValue().getF()), target);
                                            com.dalmerel.common.utils.LogUtil.e("配置文件url：",buildUrl(entry.getValue().getF()));
                                            com.dalmerel.common.utils.LogUtil.i("SettingManager", "配置文件 下载完成 ：" + file);
                                            if (file != null && file.exists() && file.isFile()) {
                                                bean = new SettingBean();
                                                bean.setId(entry.getKey());
                                                bean.setLocalPath(file.getPath());
                                                // Stores the bare server file name, not the full URL
                                                // built above.
                                                bean.setUrl(entry.getValue().getF());
                                                bean.setVersion(entry.getValue().getV());
                                            }
                                        } else {
                                            com.dalmerel.common.utils.LogUtil.i("SettingManager", "过滤不升级的");
                                        }
                                        return bean;
                                    }
                                })
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        com.dalmerel.common.utils.LogUtil.i("SettingManager", "call: doOnError " + throwable);
                                    }
                                })
                                .subscribe(new Action1<SettingBean>() {
                                    @Override
                                    public void call(SettingBean settingBean) {
                                        // Null beans from skipped, refused or failed entries reach
                                        // here and are ignored; the row is replaced before the
                                        // reload so it already holds the new path and version.
                                        if (settingBean != null) {
                                            com.dalmerel.common.utils.LogUtil.i("SettingManager", "下载完成 更新库");
                                            SettingDao.insert(UIUtils.getContext(), settingBean);
                                            if (settingBean.getId() != null) {
                                                // Ids outside these three cases are stored but
                                                // trigger no reload, and only ConfigMessage also
                                                // saves its config to the database.
                                                switch (settingBean.getId()) {
                                                    case "ConfigMessage":
                                                        ConfigMessageUtil.reload();
                                                        ConfigMessageUtil.saveConfigToDatabase();
                                                        break;
                                                    case "ConfigNotify":
                                                        ConfigNotifyUtil.reload();
                                                        break;
                                                    case "ConfigMsgLoop":
                                                        ConfigMsgLoopUtil.reload();
                                                        break;
                                                }
                                            } else {
                                                // Taken only when the config key was null.
                                                ConfigService.reloadData();
                                                ConfigMessageUtil.saveConfigToDatabase();
                                            }
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false on every path, including after the downloads are scheduled.
                return false;
            }
        });
    }


    /**
     * 拉取付费开关配置
     */
    public void loadPaySetting() {

        // 付费开关拉取
        NetworkDataApi.getSystemSetting(new BasePresenter() {
            @Override
            public boolean onSuccess(String transaction, BaseResponse response) {
                try {
                    // A failed cast or a null response throws into the catch below, leaving both
                    // Constants flags unchanged; true is returned either way.
                    GetSystemSettingResponse res = (GetSystemSettingResponse) response;
                    Constants.IS_SHOW_ALIPAY = res.alipaySign;
                    Constants.IS_SHOW_ALIPAY_ZERO = res.alipaySignFree;
                    LogUtil.e("alipay_sign", res.alipaySign + "/"
                            + res.alipaySignFree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Joins the host with the conf folder, e.g. a.json gives host + /resources/conf/a.json.
     */
    public static String buildUrl(String str) {
        return ToolsUtil.host() + "/resources/conf/" + str;
    }

    /**
     * Target is <app dir>/setting/<version>/<fileName>, so each version is kept in its own folder;
     * the folder is created if absent.
     */
    public static String buildSettingFilePath(int version, String fileName) {
        File f = new File(FileUtil.getAppDir(UIUtils.getContext()), "setting/" + version);
        if (!f.exists()) {
            f.mkdirs();
        }
        File target = new File(f, fileName);
        try {
            // The trailing separator makes the prefix check exact: for version 3, a file name
            // ../30/a resolves to setting/30/a, which does not start with setting/3/, so null is
            // returned; so does ../x.
            String base = f.getCanonicalPath() + File.separator;
            if (!target.getCanonicalPath().startsWith(base)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failure to resolve the canonical path also yields null, so the caller skips the
            // entry.
            return null;
        }
        return target.getPath();
    }
}
