// Stand-in for the outside PDF viewer library's configurator, which no registry here serves. It
// renders the pages with Apache PDFBox and shows them in the PDFView one under another.
package pdf;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public final class PdfConfigurator
{
    public interface OnLoadCompleteListener
    {
        void loadComplete(int pageCount);
    }
    
    public final PDFView view;
    public final String assetName;
    public int defaultPage;
    public boolean swipeEnabled;
    public OnLoadCompleteListener loadListener;
    // Gap between pages, in dp
    public int spacing;
    
    public PdfConfigurator(final PDFView view, final String assetName) {
        this.view = view;
        this.assetName = assetName;
    }
    
    public final void load() {
        final LinearLayout pages = new LinearLayout(this.view.getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        final int gap = Math.round(this.spacing * this.view.getResources().getDisplayMetrics().density);
        int pageCount;
        // Every page is rendered up front with PDFBox, unlike the library, which renders pages
        // lazily as they come into view.
        try (InputStream in = this.view.getContext().getAssets().open(this.assetName);
             PDDocument document = Loader.loadPDF(in.readAllBytes())) {
            final PDFRenderer renderer = new PDFRenderer(document);
            pageCount = document.getNumberOfPages();
            for (int i = 0; i < pageCount; ++i) {
                final BufferedImage image = renderer.renderImage(i);
                final int width = image.getWidth();
                final int height = image.getHeight();
                final ImageView page = new ImageView(this.view.getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(Bitmap.createBitmap(image.getRGB(0, 0, width, height, null, 0, width), width, height, Bitmap.Config.ARGB_8888));
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = (i == 0) ? 0 : gap;
                pages.addView(page, params);
            }
        }
        catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        this.view.removeAllViews();
        this.view.addView(pages);
        this.view.swipeEnabled = this.swipeEnabled;
        // Runs after the first layout, when the pages have their positions
        this.view.post(() -> this.view.scrollTo(0, pages.getChildAt(this.defaultPage).getTop()));
        // The listener is called synchronously inside load() and without a null check, unlike the
        // library, which loads in the background and skips a null listener.
        this.loadListener.loadComplete(pageCount);
    }
}
