/*
 * Supplies ViewPager pages, one per PojoWhatsNew, each inflated from a row layout and filled with
 * a title, a description and a Glide-loaded image. Tapping the image sends the item's image URL to
 * the optional UrlCallback. instantiateItem adds the page to the container and returns the view
 * itself as the page key. That is why isViewFromObject can compare by identity and destroyItem can
 * remove the key directly.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.taldavel.jeddah.R
import com.taldavel.jeddah.application.MyApplication
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNew

import app.listener.UrlCallback

class WhatsNewPagerAdapter(
    context: Context, arrayWhatsNew: List<PojoWhatsNew>,
    clickListener1: UrlCallback?
) :
    PagerAdapter() {
    private val context: Context = context
    private val mLayoutInflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    private val whatsNewList: List<PojoWhatsNew> = arrayWhatsNew
    private val appContext: Context = context
    private val clickListener = clickListener1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = mLayoutInflater.inflate(
            R.layout.activity_whats_new_row,
            container, false
        )

        val imageViewWhatsNew = view.findViewById<View>(R.id.imageview_whats_new) as AppCompatImageView
        val constraintLayout =
            view.findViewById<View>(R.id.constraint_imageview_whats_new) as ConstraintLayout


        val textViewTitle = view.findViewById<View>(R.id.textview_whats_new) as AppCompatTextView
        val textViewDescription = view.findViewById<View>(R.id.textview_whats_new_description) as AppCompatTextView

        val stringBuilder = StringBuilder()

        val srNo: String? = whatsNewList[position].srno
        val title: String? = whatsNewList[position].title1

        // For example, srno "3" with title "News" gives "3: News", srno alone gives "3", and title
        // alone gives "News". If both are null or empty, the title text is empty.
        if (!srNo.isNullOrEmpty()) {
            if (!title.isNullOrEmpty()) {
                stringBuilder.append(srNo).append(": ").append(title)
            } else {
                stringBuilder.append(srNo)
            }
        } else {
            if (!title.isNullOrEmpty()) {
                stringBuilder.append(title)
            }
        }
        textViewTitle.text = stringBuilder.toString()
        textViewDescription.text = whatsNewList[position].news


        imageViewWhatsNew.setOnClickListener {
            clickListener?.let {
                // A null image URL is sent on as an empty string, so the callback never receives
                // null.
                it.onUrlSelected(whatsNewList[position].imageurl ?: "")
            }
        }


        Glide.with(context)
            .load(whatsNewList[position].imageurl)
            .apply(
                (appContext.applicationContext as MyApplication).createRequestOptions(
                    R.drawable.ic_placeholder
                )
            )
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so the target's own
                    // failure handling is skipped and the page keeps the placeholder.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable?>?, dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(context,
                            android.R.color.transparent)
                    )
                    // Returning false lets Glide still place the drawable into the image view
                    // after the background is cleared.
                    return false
                }
            })
            .into(imageViewWhatsNew)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast requires the row layout's root to be a ConstraintLayout. Otherwise removing a
        // page throws ClassCastException.
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount() = whatsNewList.size

    override fun isViewFromObject(view: View, o: Any) = view === o
}
