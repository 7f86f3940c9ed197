/*
 * Shows a month calendar made of a title, previous and next arrows, and a GridView fed by a
 * CalendarAdapter. The view and the adapter share one GregorianCalendar. The arrows move it by a
 * month, startEndDates records that month's first and last day, the NextPreviousMonthClicked
 * listener is told, and refreshCalendar rebuilds the grid and title. Tapping a cell reads its date
 * from CalendarAdapter's static dayString, stores it in the static selectedGridDate, highlights it
 * and reports it to the OnDateChangeListener. Both listeners must be set before the user taps, as
 * they are called without null checks.
 */
package com.fenvarix.bodymetrx.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarix.bodymetrx.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CustomCalendarView extends FrameLayout {
    /**
     * The same object the adapter holds, since CalendarAdapter keeps the calendar it is given and
     * sets it to day 1.
     */
    public GregorianCalendar month;
    public CalendarAdapter cadapter;
    private List<String> unAvailableDates = new ArrayList<>();
    private List<String> availableDates = new ArrayList<>();
    public ArrayList<String> items;
    /**
     * First and last day of the displayed month in "yyyy-MM-dd", updated by startEndDates on
     * construction and on each month change.
     */
    private String startDateStr, endDateStr;
    private OnDateChangeListener onDateChangeListener;
    private TextView title;
    private Context context;

    private RelativeLayout previous;
    ImageView imgPrevious, imgNext;

    RelativeLayout nextMonthArrow;

    public interface OnDateChangeListener {
        void onDateChanged(String date);
    }

    private NextPreviousMonthClicked nextPreviousMonthClicked;

    public interface NextPreviousMonthClicked {
        void onNextOrPreviousMonthClicked();
    }

    /**
     * Static, so all instances share one selection; it starts as today's date in "yyyy-MM-dd".
     */
    public static String selectedGridDate;

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_calender_lyt, this);


        items = new ArrayList<>();
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        // Creating the adapter sets month to day 1, which the month arithmetic in setNextMonth and
        // setPreviousMonth depends on.
        cadapter = new CalendarAdapter(context, month);


        GregorianCalendar calendar = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedGridDate = df.format(calendar.getTime());

        Log.d("VRV", "curentDateString      " + selectedGridDate);

        title = this.findViewById(R.id.ctitle);
        // The refreshCalendar call at the end of the constructor replaces this with a "MMMM yyyy"
        // title.
        title.setText(android.text.format.DateFormat.format("EEEE, MMMM dd", calendar));
        previous = this.findViewById(R.id.previous);
        imgPrevious = findViewById(R.id.imgPrevious);
        GridView gridview = this.findViewById(R.id.gridview);
        gridview.setAdapter(cadapter);
        startEndDates(calendar.get(Calendar.MONTH));

        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // setPreviousMonth notifies the listener before refreshCalendar rebuilds the grid,
                // so the listener sees the new month and start and end dates but not the new
                // cells. The height is recomputed because the row count varies by month.
                setPreviousMonth();
                refreshCalendar();
                setGridViewHeightBasedOnChildren(gridview, 7);


            }
        });

        nextMonthArrow = this.findViewById(R.id.next);
        imgNext = this.findViewById(R.id.imgNext);
        nextMonthArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();
                setGridViewHeightBasedOnChildren(gridview, 7);
            }
        });

        // Runs once so that the first grid, the title and the previous-arrow state match the
        // current month.
        refreshCalendar();
        setGridViewHeightBasedOnChildren(gridview, 7);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                String[] separatedTime = CalendarAdapter.dayString
                        .get(position).split("-");
                String gridvalueString = separatedTime[2].replaceFirst("^0*",
                        "");// taking last part of date. ie; 2 from 2012-12-02

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat gridVtoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                int firstDay = month.get(Calendar.DAY_OF_WEEK);

                try {

                    // The position indexes the same static list the adapter drew from, so the
                    // stored value is that cell's full date.
                    selectedGridDate = CalendarAdapter.dayString.get(position);

                    Calendar now = Calendar.getInstance();
                    SimpleDateFormat currentDates = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                    String currentDate = currentDates.format(now.getTime());


                    if (unAvailableDates == null) {
                        unAvailableDates = new ArrayList<>();
                    }


                    // updateDate redraws the grid with the new highlight, and setSelected then
                    // remembers the tapped row. Any exception here, including one from the
                    // listener call, is printed and skips setSelected.
                    updateDate();

                    Log.d("VRV", "date!!!!!!!!!!!!!!!!    " + selectedGridDate);


                    ((CalendarAdapter) parent.getAdapter()).setSelected(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses selectedGridDate first, so an unparseable value leaves the adapter highlight and the
     * listener untouched.
     */
    public void updateDate() {
        String date = selectedGridDate;

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date dt1 = null;
        try {
            dt1 = format1.parse(date);
            cadapter.setSelectedDate(selectedGridDate);
            onDateChangeListener.onDateChanged(selectedGridDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat("EEEE, MMMM dd", Locale.ENGLISH);
        format2.format(dt1);
    }


    /**
     * The month sits on day 1, so changing the month field never spills into a later month;
     * December moves to January of the next year.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) + 1);
        }
        startEndDates(month.get(Calendar.MONTH));
        nextPreviousMonthClicked.onNextOrPreviousMonthClicked();
    }

    /**
     * January moves back to December of the previous year; the listener then runs before the grid
     * is rebuilt.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
        startEndDates(month.get(Calendar.MONTH));

        nextPreviousMonthClicked.onNextOrPreviousMonthClicked();
    }

    public String getSelectedGridDate() {

        return selectedGridDate;
    }


    /**
     * @param onDateChangeListener to listen date change
     */
    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }


    public void setNextPreviousMonthClickListener(NextPreviousMonthClicked nextPreviousMonthClicked) {
        this.nextPreviousMonthClicked = nextPreviousMonthClicked;
    }

    /**
     * Only the month number is passed in, and the year comes from the displayed month. The end
     * date is day 1 plus (maxDay - 1) days, e.g. 1 + 30 = the 31st.
     */
    private void startEndDates(int month) {
        // Starts from now, so both dates carry the current time of day, which the "yyyy-MM-dd"
        // format drops.
        Calendar calendar = Calendar.getInstance();
        Log.e("DateFirstLast", " " + month);
        calendar.set(Calendar.YEAR, this.month.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.e("DateFirstLast", "------ " + maxDay);
        // first day of the month
        Date startDate = calendar.getTime();

        // last day of the month
        calendar.set(Calendar.MONTH, month);
        calendar.add(Calendar.DAY_OF_MONTH, maxDay - 1);
        Date endDate = calendar.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        startDateStr = df.format(startDate);
        endDateStr = df.format(endDate);

        Log.e("DateFirstLast", startDateStr + " " + endDateStr);
    }

    public String getMonthStartDate() {
        return startDateStr;
    }

    public String getMonthEndDate() {
        return endDateStr;
    }

    protected void showToast(String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * setMonth has to come before refreshDays, which reads the adapter's month to rebuild
     * dayString.
     */
    public void refreshCalendar() {
        cadapter.setMonth(month);
        cadapter.refreshDays();
        cadapter.notifyDataSetChanged();
        previous.setVisibility(VISIBLE);

        title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        // going back is disabled for the current month and earlier
        previous.setClickable(!isCurrentMonth());
    }

    /**
     * True for the current month and any earlier one: it compares day 1 of each month and checks
     * whether the whole-day difference is zero or less. One month ahead gives about 30 days and
     * returns false.
     */
    private boolean isCurrentMonth() {
        GregorianCalendar today = new GregorianCalendar();
        today.set(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar other = (GregorianCalendar) month.clone();
        other.set(Calendar.DAY_OF_MONTH, 1);

        long dayDiff = (other.getTime().getTime() - today.getTime().getTime()) / (1000 * 60 * 60 * 24);
        if (dayDiff <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Stores the list and forwards it to the adapter, which redraws the grid.
     */
    public void setAvailableDates(List<String> availableDates) {
        this.availableDates = availableDates;
        cadapter.setAvailableDates(availableDates);
    }

    public void setUnAvailableDates(List<String> unAvailableDates) {
        this.unAvailableDates = unAvailableDates;
        cadapter.setUnAvailableDates(unAvailableDates);
    }

    /**
     * Sets the grid height to the first cell's height times items / columns + 1 rows: 42 cells in
     * 7 columns give 7 rows, and 35 give 6. With no more items than columns, the grid is one cell
     * high. measure(0, 0) measures with unspecified width and height.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();

        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int rows;
        int totalHeight = 0;
        int items = listAdapter.getCount();
        // Position 0 always exists after refreshDays, which fills at least 35 cells.
        View listItem = listAdapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();


        if (items > columns) {
            rows = items / columns + 1;
            totalHeight *= rows;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);

    }


    /**
     * Same day count as CalendarAdapter.getCountOfDays: whole days from the later of start and
     * today up to end, negative when end comes first.
     */
    public int getCountOfDays(String startDateStr, String endDateStr) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startDate = null;
        Date endDate = null;
        Date today = null;
        try {
            startDate = df.parse(startDateStr);
            endDate = df.parse(endDateStr);
            today = df.parse(df.format(new Date()));


        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startTime = null;
        if (startDate.after(today)) {

            startTime = Calendar.getInstance();
            startTime.setTime(startDate);
        } else {
            startTime = Calendar.getInstance();
            startTime.setTime(today);
        }

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(endDate);

        int startYear = startTime.get(Calendar.YEAR);
        int startMonth = startTime.get(Calendar.MONTH);
        int startDayOfMonth = startTime.get(Calendar.DAY_OF_MONTH);

        int endYear = endTime.get(Calendar.YEAR);
        int endMonth = endTime.get(Calendar.MONTH);
        int endDayOfMonth = endTime.get(Calendar.DAY_OF_MONTH);

        Calendar date = Calendar.getInstance();
        Calendar endDateer = Calendar.getInstance();

        date.clear();
        date.set(startYear, startMonth, startDayOfMonth);
        endDateer.clear();
        endDateer.set(endYear, endMonth, endDayOfMonth);

        long diff = endDateer.getTimeInMillis() - date.getTimeInMillis(); //result in millis
        // Rounded, since a day across a daylight-saving change is an hour shorter or longer.
        int days = Math.round(diff / (24 * 60 * 60 * 1000f));

        return days;
    }


}
