/*
 * Fetches the page at url with Jsoup and stores the absolute address of its first img element in
 * AppCache as the share image URL. The cached value is reset to an empty string first, so a failed
 * request or a page without images leaves it empty rather than holding an earlier page's image.
 */
package com.qz.lockmsg.ui.main.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.util.LogUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class ShareImageFetcher implements Runnable {
    final MainActivity outerActivity;
    final String url;

    ShareImageFetcher(MainActivity outerActivity, String urlp) {
        this.outerActivity = outerActivity;
        this.url = urlp;
    }

    @Override
    public void run() {
        try {
            AppCache.getInstance().setShareImgUrl("");
            // get performs the network request synchronously on the calling thread. The fixed
            // User-Agent header presents the request as a desktop Firefox browser.
            Document doc = Jsoup.connect(url).header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64; rv:32.0) Gecko/20100101 Firefox/32.0").get();
            // 获得页面中的所有 img
            Elements imgs = doc.getElementsByTag("img");
            if (imgs.size() > 0) {
                Element img = imgs.get(0);
                // 获得 img 的 src --非相对路径
                String imgStr = img.attr("abs:src");
                AppCache.getInstance().setShareImgUrl(imgStr);
                LogUtils.d("", "imgStr=" + imgStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
