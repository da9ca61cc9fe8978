/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.mhiew:android-pdf-viewer, barteksc's
 * package): the registry's view draws through Pdfium, a native Android library that cannot load
 * on the JVM. This one opens the file, counts its pages and shows the text each page writes
 * (the strings of its uncompressed content streams), one page after another; a file that is not
 * a PDF goes to the OnErrorListener. Swipe, zoom and the other display settings are kept but not
 * drawn.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n(.*?)endstream", Pattern.DOTALL);

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void show(File file, int defaultPage, int spacing) throws IOException {
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("File not in PDF format or corrupted: " + file);
        }
        List<String> texts = new ArrayList<>();
        Matcher stream = STREAM.matcher(pdf);
        while (stream.find()) {
            String text = strings(stream.group(1));
            if (text.length() > 0) {
                texts.add(text);
            }
        }
        int count = 0;
        for (Matcher m = PAGE.matcher(pdf); m.find(); ) {
            count++;
        }
        pages.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView page = new TextView(getContext());
            page.setText(i < texts.size() ? texts.get(i) : "");
            page.setPadding(0, i == 0 ? 0 : spacing, 0, 0);
            pages.addView(page);
        }
        // the pages are stacked; the default page comes into view
        if (defaultPage > 0 && defaultPage < count) {
            final android.view.View first = pages.getChildAt(defaultPage);
            post(() -> ((ScrollView) getChildAt(0)).scrollTo(0, first.getTop()));
        }
    }

    /** The string operands of a content stream, "(a (b\\) c)" read as "a (b) c", joined by spaces. */
    private static String strings(String content) {
        StringBuilder all = new StringBuilder();
        int depth = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (depth == 0) {
                if (c == '(') {
                    depth = 1;
                    all.append(all.length() == 0 ? "" : " ");
                }
            } else if (c == '\\' && i + 1 < content.length()) {
                all.append(content.charAt(++i));
            } else {
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
                if (depth > 0) {
                    all.append(c);
                }
            }
        }
        return all.toString();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            // The password is dropped here, so an encrypted file cannot be opened, unlike the
            // library, which passes it to Pdfium.
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            try {
                // Reading and parsing run here at once on the calling thread, unlike the library,
                // which decodes in a background task and reports the result later.
                show(file, defaultPage, spacing);
            } catch (IOException e) {
                pages.removeAllViews();
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
            }
        }
    }
}
