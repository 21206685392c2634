/*
 * Adapts a list of Exercise items for a SpinnerWrapper spinner, showing a title-only row in the
 * closed spinner and a title plus image row in the dropdown. The list and the inflater live in the
 * SpinnerWrapper.SpinnerArrayAdapter base class, and dropdown images load through a Glide request
 * manager tied to the fragment.
 */
package de.lorletec.ui.workout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import de.lorletec.R
import de.lorletec.view.SpinnerWrapper
import workout.model.Exercise

/**
 * Адаптер спинера с упражнениями
 */
class ExerciseSpinnerAdapter : SpinnerWrapper.SpinnerArrayAdapter<Exercise> {

    private val requestManager: RequestManager
    private val width: Int

    constructor(fragment: Fragment, dropdownWidth: Int, items: ArrayList<Exercise>?) {
        this.items = items
        // Glide.with(fragment) ties image requests to the fragment's lifecycle, so loads stop when
        // the fragment is stopped or destroyed.
        requestManager = Glide.with(fragment)
        width = dropdownWidth
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = inflater!!.inflate(R.layout.item_spinner2, parent, false)
            // A width of zero or less keeps the layout's own width; the width is only set on
            // freshly inflated rows, and recycled rows keep the width they got then.
            if (width > 0) {
                val lp = view!!.layoutParams
                lp.width = width
                view.layoutParams = lp
            }
        }
        val title = view!!.findViewById<View>(R.id.title) as TextView
        val img = view.findViewById<View>(R.id.img) as ImageView

        val exercise = items!![position]
        title.text = exercise.title
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not end
        // up showing the previous exercise's image.
        requestManager.load(exercise.imageUrl).into(img)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = inflater!!.inflate(R.layout.item_spinner, parent, false)
        }
        val title = view!!.findViewById<View>(R.id.title) as TextView
        // With exactly one item the closed view ignores position, e.g. size 1 and position 3 still
        // shows items[0].
        title.text = (if (items!!.size == 1) items!![0] else items!![position]).title
        return view
    }


}
