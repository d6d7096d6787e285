/*
 * Shows a recycler row that lets the user pick a day and month within the current year and then
 * runs a topic search for that date. onBindViewHolder passes the fragment and TopicFeedViewModel
 * to HistoryDateHolder.setContent, which sets up two click listeners. The date card opens a
 * DatePickerDialog limited to the current year and stores the chosen day and zero-based month both
 * in the holder and in the view model. The Go button reads those values back from the view model,
 * so a date must be picked first, and then it shows the fragment's loading state and calls
 * searchTopics.
 */
package mnn.Android.ui.recycler

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mnn.Android.R
import mnn.Android.api.tasks.HistoryFilterParameters
import mnn.Android.ui.story_feed.TopicFeedFragment
import mnn.Android.ui.story_feed.TopicFeedViewModel
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = HistoryDateSelectItem.HistoryDateHolder::class, layout = R.layout.calendar_item)
class HistoryDateSelectItem(private val fragment: Fragment, private var viewModel: TopicFeedViewModel) :
    AnnotationRecyclerItem() {
    /**
     * Set to the holder from the latest bind; each new bind overwrites it.
     */
    private var boundHolder: HistoryDateHolder? = null
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val historyDateHolder= viewHolder as HistoryDateHolder
        this.boundHolder = historyDateHolder
        historyDateHolder.setContent(fragment,viewModel)
    }

    /**
     * Only swaps the reference used by later binds; a holder that is already bound keeps listeners
     * that captured the previous view model until onBindViewHolder runs again.
     */
    fun updateViewModel(viewModel: TopicFeedViewModel){
        this.viewModel = viewModel
    }

    class HistoryDateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Selection local to this holder; a year of zero means nothing was picked here yet, so the
         * dialog opens on today's date.
         */
        private var selectedYear = 0
        private var selectedMonth = 0
        private var selectedDay = 0
        private var calendar: Calendar? = Calendar.getInstance()
        val dateFormat: DateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        fun setContent(fragment: Fragment,viewModel: TopicFeedViewModel) {
            // A zero day and month in the view model mean no selection, so the label goes back to
            // its placeholder; otherwise it keeps whatever text it already shows.
            if(viewModel.selectedDay==0&&viewModel.selectedMonth==0)
                itemView.findViewById<AppCompatTextView>(R.id.tvDate).setText("Date")

            itemView.findViewById<CardView>(R.id.dateCard).setOnClickListener {
                calendar = Calendar.getInstance()
                val currentYear = calendar!!.get(Calendar.YEAR)
                if (selectedYear == 0) {
                    selectedYear = calendar!!.get(Calendar.YEAR)
                    selectedMonth = calendar!!.get(Calendar.MONTH)
                    selectedDay = calendar!!.get(Calendar.DAY_OF_MONTH)
                }

                // The picker is limited to the current calendar year
                calendar?.set(currentYear, Calendar.JANUARY, 1, 0, 0)
                val minDate = calendar?.timeInMillis

                // The same calendar is moved from Jan 1 00:00 to Dec 31 23:59, so the two bounds
                // cover the whole current year.
                calendar?.set(currentYear, Calendar.DECEMBER, 31, 23, 59)
                val maxDate = calendar?.timeInMillis

                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(),
                    R.style.CalenderDialogTheme,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        selectedDay = dayOfMonth
                        selectedMonth = monthOfYear
                        selectedYear = year
                        // The calendar still holds the 23:59 time from the max bound, and only the
                        // date changes; the format prints only month and day, so month 2, day 5
                        // gives "Mar 05".
                        calendar?.set(year, monthOfYear, dayOfMonth)
                        itemView.findViewById<TextView>(R.id.tvDate).setText(dateFormat.format(calendar?.time!!))
                        // Only day and month reach the view model; the picked year stays in the
                        // holder.
                        viewModel.selectedDay = selectedDay
                        viewModel.selectedMonth = selectedMonth

                    },
                    selectedYear,
                    selectedMonth,
                    selectedDay
                )

                datePickerDialog.datePicker.minDate=minDate!!
                datePickerDialog.datePicker.maxDate=maxDate!!
                datePickerDialog.show()
            }


            itemView.findViewById<AppCompatTextView>(R.id.tvGo).setOnClickListener {
                // Months are zero-based, so only the day marks a date that was never picked
                if(viewModel.selectedDay==0)
                    return@setOnClickListener

                // Throws ClassCastException if the fragment is not a TopicFeedFragment.
                val activity=fragment as TopicFeedFragment
                activity.showLoading()
                val year=null
                val day=viewModel.selectedDay.toString()
                // The picker's month is zero-based, the search expects one-based
                val month=(viewModel.selectedMonth.toString().toInt()+1).toString()
                val pageNumber=1
                // The filter gets only day and month, with no year.
                viewModel.searchTopics(HistoryFilterParameters(day = day, month = month))
            }
        }

    }
}
