/*
 * Lists completed exercises, each row showing the exercise title above one inflated line per date,
 * with that date's value colored green when positive and red otherwise. replaceItems swaps in the
 * exercises of a job result and redraws the whole list. Each bind clears the row's container and
 * rebuilds its per-date lines.
 */
package app.feed2

import adapters2.RecyclerAdapterController
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.lorletec.core.jobs.exercises.CompletedExercisesJob
import app.day.DayValue
import de.lorletec.R
import workout.model.ExerciseEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CompletedExerciseAdapter(private val colorRed: ColorStateList,
                                        private val colorGreen: ColorStateList,
                                        private val colorSecondary: ColorStateList,
                                        private val layoutInflater: LayoutInflater,
                                        private val mode: Int) : RecyclerAdapterController.BaseListAdapter<ExerciseEntry, CompletedExerciseAdapter.CompletedExerciseViewHolder>(R.layout.row_history_entry) {

    internal inner class CompletedExerciseViewHolder(itemView: View) : RecyclerAdapterController.BindableViewHolder<ExerciseEntry>(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val container = itemView.findViewById<LinearLayout>(R.id.container)

        private fun addValueRow(item: Map.Entry<Date, DayValue>): TextView {
            // Inflated with no parent, so layout params from the row's XML are not applied;
            // addView then attaches it to the container with default params.
            val rootView = layoutInflater.inflate(R.layout.row_history_values_entry, null)
            val dateLabel = rootView.findViewById<TextView>(R.id.date_value)
            val valueValue = rootView.findViewById<TextView>(R.id.value)
            dateLabel.text = dateFormat.format(item.key)

            valueValue.text = item.value.displayText()
            // Every value that is not positive is shown in red.
            if (item.value.isPositive()) {
                valueValue.setTextColor(colorGreen)
            } else {
                valueValue.setTextColor(colorRed)
            }

            container.addView(rootView)
            return dateLabel
        }

        override fun bindData(item: ExerciseEntry, position: Int) {
            // Holders are recycled, so lines left from a previously bound entry must be removed
            // before this entry's lines are added.
            container.removeAllViews()

            title.text = item.exerciseTitle
            // dates
            item.valuesByDate.entries
                    .forEach {
                        // Lines appear in the iteration order of valuesByDate.
                        addValueRow(it)
                    }
        }
    }

    override fun createViewHolderByConstructor(itemView: View, viewType: Int): CompletedExerciseViewHolder {
        return CompletedExerciseViewHolder(itemView)
    }

    fun replaceItems(result: CompletedExercisesJob.Result?) {
        val exs = result?.getExercises2()
        // A null result or a null exercise list yields an empty list; the capacity is one more
        // than the exercise count.
        mItems = ArrayList(1 + (exs?.size ?: 0))
        if (exs != null) {
            mItems.addAll(exs)
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Lives in the companion object, so every holder of every adapter instance shares it; it
         * formats a date as two-digit day and month and four-digit year separated by dots, using
         * the German locale.
         */
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
    }
}
