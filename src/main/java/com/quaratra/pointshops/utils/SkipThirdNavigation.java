/*
 * Opens a point on an installed map app by package check and deep link, falling back to a toast
 * and an app-store page. navigation picks the app by a fixed preference order. One branch passes
 * the coordinates unchanged in an intent URI. The other converts them with gd2bd into the second
 * app's coordinate system before building a marker link. The Context given to the constructor is
 * used for both the package lookups and the activity starts.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.net.URISyntaxException;
import java.util.List;

public class SkipThirdNavigation {

    /**
     * Held for the object's lifetime and used by every instance method for lookups and starts.
     */
    private Context context;

    public SkipThirdNavigation(Context context) {
        this.context = context;
    }

    /**
     * 选择地图导航
     * @param lat 目的地网点纬度
     * @param lng 目的地网点经度
     * @param msiteName 目的地网点名称
     * @param address 目的地网点地址
     */
    public void navigation(String lat, String lng, String msiteName, String address) {

        //选择地图导航， 哪个地图在前调哪个
        if (isInstallApk(context,"com.autonavi.minimap")) {//高德地图
            // The first package wins whenever it is installed, even if the second one is also
            // present.
            checkGaodeMap(lat,lng,address);
        }else if(isInstallApk(context,"com.baidu.BaiduMap")){//百度地图
            checkBaidu(lat,lng,msiteName,address);
        }else {
            // With neither app present, the toast and the store page both refer to the first
            // package; the second app's store page is never offered.
            ToastUtils.showShort("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            context.startActivity(intent);
        }
    }

    private void checkGaodeMap(String lat,String lng,String address) {
        // The else branch repeats the same toast-and-store fallback used by navigation.
        if (isInstallApk(context,"com.autonavi.minimap")) {
            try {
                // Values are encoded, so an address containing & or # stays one value.
                // Intent.getIntent is the deprecated form of Intent.parseUri.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                // A malformed URI is only logged; no activity is started and the user sees
                // nothing.
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showShort( "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            context.startActivity(intent);

        }
    }

    //跳转百度App
    private void checkBaidu(String lat,String lng, String  site,String address) {

        if (isInstallApk(context,"com.baidu.BaiduMap")) {
            try {
                //坐标系转化
                double[] bd = gd2bd(Double.parseDouble(lat), Double.parseDouble(lng));
                Intent intent = new Intent();
                // bd[0] is latitude and bd[1] is longitude, in that order after location=. Only
                // the title and content are URI-encoded, because the numbers need no escaping.
                intent.setData(Uri
                        .parse("baidumap://map/marker?"
                                + "location="
                                + bd[0] + "," + bd[1] + "&title="
                                + Uri.encode(site) + "&content="
                                + Uri.encode(address)
                                + "&traffic=on"
                                + "&src=andr.baidu.openAPIdemo"));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Unlike the first app's path, this branch shows the toast but opens no store page.
            ToastUtils.showShort( "您尚未安装百度地图");

        }
    }

    /**
     * 判断应用是否安装
     * @param packageName 应用包名
     */
    public static boolean isInstallApk(Context context,String packageName){
        // Scans the full installed-package list with an exact, case-sensitive name match.
        // navigation can run this up to twice, and the check methods run it again.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for (int i = 0; i < list.size();i++) {
            PackageInfo packageInfo = list.get(i);
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    // 百度地图同高德地图经纬度转换
    private double[] bd2gd(double bd_lat, double bd_lon) {
        double gg_lat;
        double gg_lon;
        // Removes the fixed offsets first, then perturbs radius and angle. This is the reverse of
        // gd2bd's order, which adds the offsets last.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002
                * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003
                * Math.cos(x * Math.PI * 3000.0 / 180.0);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lon};
    }

    // 高德地图同百度地图经纬度转换
    private double[] gd2bd(double lat, double lon) {
        double bd_lat;
        double bd_lon;
        double x = lon, y = lat;
        // Works in polar form: z is the distance from the origin and theta the angle, each nudged
        // by a small sine or cosine term before converting back.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI *3000.0/180.0);
        bd_lon = z * Math.cos(theta);
        bd_lat = z * Math.sin(theta);

        // The offsets are added only after the polar adjustment. Adding them before would feed
        // shifted values into the sine and cosine terms and give a different point.
        bd_lon += 0.0065;
        bd_lat += 0.006;
        return new double[]{bd_lat, bd_lon};
    }

}
