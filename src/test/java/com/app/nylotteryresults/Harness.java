package com.app.nylotteryresults;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.nylotteryresults.UtilitsNY.Messages;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A small local server that the app's requests reach through the JVM's proxy setting, serving the
 * JSON that a test puts at a path's last segment (404 elsewhere), and the waits and look-ups that
 * the tests and the start share.
 */
final class Harness {
    static final Map<String, String> SERVED = new ConcurrentHashMap<>();
    private static HttpServer server;

    static void useProxy(String port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    /** Serves nothing until a test puts JSON in SERVED. */
    static synchronized void reset() throws IOException {
        SERVED.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String body = SERVED.get(path.substring(path.lastIndexOf('/') + 1));
                byte[] bytes = (body == null ? "Not found" : body).getBytes(UTF_8);
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            useProxy(String.valueOf(server.getAddress().getPort()));
        }
    }

    static boolean loading() {
        SweetAlertDialog dialog = shownDialog();
        return dialog != null && dialog.getAlerType() == SweetAlertDialog.PROGRESS_TYPE;
    }

    /** Runs the main looper, where the answers land, until the loading dialog has closed. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (loading() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static SweetAlertDialog shownDialog() {
        SweetAlertDialog dialog = Messages.sweetAlertDialog;
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the view whose id is named idName, below root. */
    static String text(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static TextView findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
