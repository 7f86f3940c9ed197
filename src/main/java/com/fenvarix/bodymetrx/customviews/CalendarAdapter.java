/*
 * Backs a month grid of day cells for a GridView. refreshDays fills the static dayString list with
 * "yyyy-MM-dd" strings for whole weeks, starting with the last days of the previous month. getView
 * turns each string into a cell whose text colour, icon and background come from the items,
 * availableDates, unAvailableDates and selectedDateStr values set by callers. Because dayString is
 * static, every adapter instance and CustomCalendarView's click handler read the same list, and
 * the newest constructor replaces it. To change the month, callers pass a calendar through
 * setMonth, then call refreshDays and then notifyDataSetChanged.
 */
package com.fenvarix.bodymetrx.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvarix.bodymetrx.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {

    /**
     * Static, so it is shared by all instances and read directly by CustomCalendarView when a cell
     * is tapped; each index matches a grid position.
     */
    public static List<String> dayString;
    public GregorianCalendar pmonth; // calendar instance for previous month
    public GregorianCalendar pmonthmaxset;
    /**
     * Static day-of-month part of the construction date, kept with its leading zero, e.g. "07".
     */
    public static String Date = "";
    /**
     * The date the adapter was built with, in "yyyy-MM-dd"; getView treats it as today when
     * choosing the highlighted row and the dark text colour.
     */
    String curentDateString;
    DateFormat df;

    // days with events
    private List<String> availableDates = new ArrayList<>();
    /**
     * Dates drawn with the unavailable background and grey text; like the other lists, it is
     * matched against whole "yyyy-MM-dd" strings.
     */
    private List<String> unAvailableDates = new ArrayList<>();

    /**
     * The highlighted cell's date; if it is empty when a cell is drawn, getView sets it to
     * curentDateString, so today starts selected.
     */
    private String selectedDateStr;
    /**
     * The row last passed to setSelected; its background is reset to white when another row is
     * selected.
     */
    private View previousView;
    private ArrayList<String> items;

    /**
     * maximum day of the previous month
     */
    int maxP;
    /**
     * current month
     */
    private Calendar month;

    /**
     * Day of the previous month just before the first grid cell; the grid starts at calMaxP + 1.
     */
    int calMaxP;

    /**
     * number of cells shown in the grid
     */
    int mnthlength;
    private GregorianCalendar selectedDate;
    /**
     * week day of the first day of month
     */
    int firstDay;
    /**
     * max number of weeks in a month
     */
    int maxWeeknumber;
    int leftDays;
    private Context mContext;
    int lastWeekDay;
    String itemvalue;
    ImageView backIv;


    public CalendarAdapter(Context c, GregorianCalendar monthCalendar) {
        this.dayString = new ArrayList<>();
        // Changes the default locale for the whole process, which the default-locale formatters in
        // currentMonthStartDate, currentMonthEndDate and getCountOfDays then use.
        Locale.setDefault(Locale.US);
        // Keeps the caller's calendar, not a copy, so setting day 1 below also changes the
        // caller's object; CustomCalendarView's month field therefore points to this same
        // calendar.
        month = monthCalendar;
        // Cloned before day 1 is set, so curentDateString keeps the real day of the calendar that
        // was passed in.
        selectedDate = (GregorianCalendar) monthCalendar.clone();
        mContext = c;
        month.set(Calendar.DAY_OF_MONTH, 1);
        this.items = new ArrayList<>();
        this.df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        curentDateString = df.format(selectedDate.getTime());
        Date = curentDateString.split("-")[2];
        refreshDays();
    }

    /**
     * Pads one-character entries with a leading zero, changing the caller's list in place, and
     * keeps that list itself, so a later refreshDays clears the caller's list.
     */
    public void setItems(ArrayList<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    /**
     * Returns true only when the date's month number equals the displayed month's number (the year
     * is not compared), so cells in the displayed month get dark text; a parse failure gives
     * false.
     */
    private boolean isPreviousOrNextMonthDate(String day) {

        boolean ret = false;
        try {
            Calendar c1 = Calendar.getInstance();

            Calendar c2 = Calendar.getInstance();
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            c1.setTime(format1.parse(day));

            c2.setTime(format1.parse(curentDateString));

            DateFormat df = new SimpleDateFormat("MM", Locale.ENGLISH);

            boolean sameMonth = df.format(month.getTime()).equalsIgnoreCase(df.format(c1.getTime()));

            if (sameMonth) {
                ret = true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Stores the caller's list without copying it and redraws the grid; getView shows the icon and
     * dark text for these dates.
     */
    public void setAvailableDates(List<String> availableDates) {
        this.availableDates = availableDates;
        notifyDataSetChanged();
    }

    public void setUnAvailableDates(List<String> unAvailableDates) {
        this.unAvailableDates = unAvailableDates;
        notifyDataSetChanged();
    }


    public void setSelectedDate(String selectedDateStr) {
        this.selectedDateStr = selectedDateStr;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dayString.size();
    }

    @Override
    public Object getItem(int position) {
        return dayString.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0; CustomCalendarView's click handler works from the position
        // instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Later steps override earlier ones: base text colour, today's background, icon,
        // unavailable background and month colour, hiding cells outside the month, greying past
        // dates, dark text for available dates, and finally the selected highlight.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.calendar_item_bod, null);

        }

        TextView dayView = row.findViewById(R.id.date);
        String[] separatedTime = dayString.get(position).split("-");

        String gridvalue = separatedTime[2].replaceFirst("^0*", "");// taking last part of date. ie; 2 from 2012-12-02
        int gridValue = Integer.parseInt(gridvalue);


        // Leading cells from the previous month: if the 1st falls on a Wednesday, firstDay is 4,
        // so positions 0 to 2 hold the 28th to 30th of a 30-day month and are greyed, while
        // position 3 (day 1) is not.
        if ((gridValue > 1) && (position < firstDay)) {
            dayView.setTextColor(Color.parseColor("#aaaaaa"));
            dayView.setClickable(false);
            dayView.setFocusable(false);
        } else if ((Integer.parseInt(gridvalue) < 7) && (position > 28)) {
            dayView.setTextColor(Color.parseColor("#aaaaaa"));
            dayView.setClickable(false);
            dayView.setFocusable(false);
        } else {
            // setting curent month's days in black color.

            dayView.setTextColor(Color.parseColor("#000000"));

        }

        // Compares against the construction date, not the selected date; the matching row becomes
        // previousView through setSelected.
        if (dayString.get(position).equals(curentDateString)) {


            setSelected(row);


            String date = curentDateString;

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            java.util.Date dt1 = null;
            try {
                dt1 = format1.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            DateFormat format2 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            format2.format(dt1);

            previousView = row;
        } else {
            row.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        dayView.setText(gridvalue);


        String date = dayString.get(position);


        // create date string for comparison
        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.get(Calendar.MONTH) + 1);


        // show icon if date is not empty and it exists in the items array
        ImageView iw = row.findViewById(R.id.date_icon);
        RelativeLayout itemLyt = row.findViewById(R.id.itemLyt);
        // The icon shows for a date in items or in availableDates.
        iw.setVisibility(View.VISIBLE);

        if (date.length() > 0 && items != null && items.contains(date)) {
            iw.setVisibility(View.VISIBLE);
        } else {
            iw.setVisibility(View.GONE);
        }

        // This check leaves an icon that items turned on: it hides the icon only when the date is
        // in neither list.
        if (availableDates != null && availableDates.contains(date)) {
            iw.setVisibility(View.VISIBLE);
        } else if (items == null || !items.contains(date)) {
            iw.setVisibility(View.GONE);
        }

        // Unavailable dates take priority over the month colour; other cells get dark text only
        // when they are in the displayed month and grey text otherwise.
        if (unAvailableDates != null && unAvailableDates.contains(date)) {
            itemLyt.setBackgroundResource(R.drawable.calendar_unavailable);
            dayView.setTextColor(mContext.getResources().getColor(R.color._C5C5C5));
        } else {
            itemLyt.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            if (!isPreviousOrNextMonthDate(date)) {
                dayView.setTextColor(mContext.getResources().getColor(R.color._C5C5C5));

            } else {

                dayView.setTextColor(mContext.getResources().getColor(R.color._323232));

            }
        }

        if (TextUtils.isEmpty(selectedDateStr)) {
            selectedDateStr = curentDateString;
        }


        SimpleDateFormat dateFormat_month = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


        try {

            // Inclusive check against the first and last day of the displayed month. Cells from
            // the previous and next months fall outside and are set to INVISIBLE, which keeps
            // their space in the grid.
            boolean isAfterStart = dateFormat_month.parse(dayString.get(position)).after(dateFormat_month.parse(currentMonthStartDate()))
                    || dateFormat_month.parse(currentMonthStartDate()).equals(dateFormat_month.parse(dayString.get(position)));

            boolean isBeforeEnd = dateFormat_month.parse(dayString.get(position)).before(dateFormat_month.parse(currentMonthEndDate()))
                    || dateFormat_month.parse(currentMonthEndDate()).equals(dateFormat_month.parse(dayString.get(position)));


            if (isAfterStart && isBeforeEnd) {

                if (availableDates != null && availableDates.contains(date)) {
                    iw.setVisibility(View.VISIBLE);
                }

                dayView.setVisibility(View.VISIBLE);
            } else {
                iw.setVisibility(View.INVISIBLE);
                dayView.setVisibility(View.INVISIBLE);
            }


            // A parsed cell date is midnight, so today's cell is also before now; the inner check
            // restores dark text for the construction date.
            if ((dateFormat_month.parse(dayString.get(position)).before(new Date()))) {

                dayView.setTextColor(mContext.getResources().getColor(R.color._C5C5C5));
                if (date.equalsIgnoreCase(curentDateString)) {
                    dayView.setTextColor(mContext.getResources().getColor(R.color._323232));
                }
            }

            // Available dates get dark text even when they are in the past.
            if (availableDates != null && availableDates.contains(date)) {
                dayView.setTextColor(mContext.getResources().getColor(R.color._323232));
            }
        } catch (Exception e) {
            // Any exception in this block, including a parse failure, is printed and skips the
            // remaining steps in the block, but the selection step below still runs.
            e.printStackTrace();
        }


        // This runs last, so the selected cell's background and text colour replace everything set
        // above; every other cell keeps the colours set above (grey past and unavailable days).
        if (date.equalsIgnoreCase(selectedDateStr)) {
            itemLyt.setBackgroundColor(mContext.getResources().getColor(R.color.red_app));
            dayView.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        return row;
    }


    /**
     * Resets the old row's background to white and remembers the new row; the tapped row's red
     * highlight comes from the redraw that setSelectedDate triggers.
     */
    public View setSelected(View view) {


        if (previousView != null) {
            previousView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        previousView = view;

        return view;
    }

    /**
     * Clears items as well as dayString, so entries passed to setItems have to be set again after
     * each rebuild.
     */
    public void refreshDays() {
        // clear items
        items.clear();
        dayString.clear();
        Locale.setDefault(Locale.US);
        pmonth = (GregorianCalendar) month.clone();
        // month start day. ie; sun, mon, etc
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);
        // finding number of weeks in current month.
        maxWeeknumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
        // allocating maximum row number for the gridview.
        if (maxWeeknumber <= 4) {
            // Months spanning four or fewer weeks still get 42 cells; otherwise five weeks give 35
            // cells and six give 42. The week count depends on the calendar's first day of the
            // week.
            mnthlength = 6 * 7;
        } else {
            mnthlength = maxWeeknumber * 7;
        }
        maxP = getMaxP(); // previous month maximum day 31,30....
        // For example, maxP 30 and firstDay 4 give 27, so the grid starts on the 28th, three cells
        // before the 1st.
        calMaxP = maxP - (firstDay - 1);// calendar offday starting 24,25 ...
        // Calendar instance for getting a complete gridview including the three
        // month's (previous,current,next) dates.
        pmonthmaxset = (GregorianCalendar) pmonth.clone();
        // setting the start date as previous month's required date.
        pmonthmaxset.set(GregorianCalendar.DAY_OF_MONTH, calMaxP + 1);
        // filling calendar gridview.
        for (int n = 0; n < mnthlength; n++) {
            // Formats before advancing, so the first cell is calMaxP + 1 and each later cell is
            // one day on, running into the displayed month and then the next.
            itemvalue = df.format(pmonthmaxset.getTime());
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
            dayString.add(itemvalue);

        }
    }

    /**
     * Moves pmonth to day 1 of the month before month, with January wrapping to December of the
     * previous year, and returns that month's length.
     */
    private int getMaxP() {
        int maxP;
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            pmonth.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
        maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

        return maxP;
    }


    /**
     * Only swaps the reference, and the grid stays as it is until refreshDays runs. firstDay is
     * read from month's current day, so month has to be on day 1 for the grid to line up.
     */
    public void setMonth(GregorianCalendar month) {
        this.month = month;
    }


    /**
     * Counts whole days from the later of start and today up to end; e.g. a past start and an end
     * 10 days after today give 10, and an end before the start gives a negative count.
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

        // clear() drops the time of day, so both calendars sit at midnight of their dates before
        // they are subtracted.
        date.clear();
        date.set(startYear, startMonth, startDayOfMonth);
        endDateer.clear();
        endDateer.set(endYear, endMonth, endDayOfMonth);

        long diff = endDateer.getTimeInMillis() - date.getTimeInMillis(); //result in millis
        // Rounded, since a day across a daylight-saving change is an hour shorter or longer.
        int days = Math.round(diff / (24 * 60 * 60 * 1000f));

        return days;
    }

    /**
     * Day 1 of the displayed month as "yyyy-MM-dd"; getView uses it as the inclusive lower bound
     * of visible cells.
     */
    private String currentMonthStartDate() {
        GregorianCalendar calendar = (GregorianCalendar) month.clone();
        int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, firstDay);
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Last day of the displayed month, e.g. the 29th for February in a leap year; getView uses it
     * as the inclusive upper bound.
     */
    private String currentMonthEndDate() {
        GregorianCalendar calendar = (GregorianCalendar) month.clone();
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }
}
