/*
 * Builds a PageViewer inside a plain activity. An attribute set gives it fade transitions,
 * automatic presentation and a 1000 ms page duration. A listener supplies three pages, each a
 * TextView tagged with its position. The main looper is idled after setup and after each action,
 * because page binding and page moves happen only once queued work runs. One test checks the first
 * page and a manual move; the other advances the looper clock by one page duration at a time to
 * follow the presentation to its end.
 */
package com.zalnobex.page_viewer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PageViewerTest {

    private lateinit var pageViewer: PageViewer

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // These attribute values are the ones the tests rely on: getPageTransition must return
        // FADE, and each page lasts 1000 ms.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.pv_pageTransition, "fade")
            .addAttribute(R.attr.pv_presentationMode, "automatic")
            .addAttribute(R.attr.pv_presentationPageDuration, "1000")
            .build()
        pageViewer = PageViewer(activity, attrs)
        activity.setContentView(pageViewer)
        pageViewer.setOnPageLayoutListener(object : PageViewer.OnPageLayoutListener {
            override fun getCount() = 3
            override fun getLayoutId(position: Int) = android.R.layout.simple_list_item_1
            override fun bindData(view: View, position: Int) {
                (view as TextView).text = "page $position"
                view.tag = "page$position"
            }
        })
        // Lets the listener's pages be inflated and bound before any test looks them up by tag.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheAdapterPagesAndMovesToTheNextOne() {
        assertEquals(PageTransition.FADE, pageViewer.getPageTransition())
        assertEquals(3, pageViewer.getPageCount())
        assertEquals("page 0", pageViewer.findViewWithTag<TextView>("page0").text)

        pageViewer.showNextPage()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, pageViewer.getCurrentPagePosition())
        // While page 1 is current, page 2 is already in the view tree, so the page after the
        // current one is bound in advance.
        assertNotNull(pageViewer.findViewWithTag<TextView>("page2"))
    }

    @Test
    fun presentationShowsEachPageThenConcludes() {
        var concluded = 0
        pageViewer.setOnPresentationListener(object : PageViewer.OnPresentationListener {
            override fun onConcluded() { concluded++ }
        })
        val looper = shadowOf(Looper.getMainLooper())

        // The presentation counts as running only after the looper has run the work that starting
        // it queued.
        pageViewer.startPresentation()
        looper.idle()
        assertTrue(pageViewer.isPresentationRunning())
        // One page per pv_presentationPageDuration.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(1, pageViewer.getCurrentPagePosition())
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(2, pageViewer.getCurrentPagePosition())
        assertEquals(0, concluded)
        // On the last page it reports the end and stays there.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(2, pageViewer.getCurrentPagePosition())
        assertEquals(1, concluded)

        // Stopping also takes effect only after the looper idles.
        pageViewer.stopPresentation()
        looper.idle()
        assertFalse(pageViewer.isPresentationRunning())
    }
}
