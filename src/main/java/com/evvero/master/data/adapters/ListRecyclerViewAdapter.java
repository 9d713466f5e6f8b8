/*
 * Backs a RecyclerView whose rows all share one layout and holder kind, chosen by the ListType
 * given at construction: countries, course packages, leaderboards, rankers, scores, subject marks,
 * banners and course lists. Items are kept in two lists: arrayList holds what is shown and feeds
 * binding, item count and click callbacks, while arrayListNormal keeps the full set for the Filter
 * to search. onCreateViewHolder picks a holder from listType, and onBindViewHolder fills it by
 * checking the holder's class and casting the item at that position to the matching model.
 * updateData appends items, clearAndUpdateData replaces them, and getFilter swaps arrayList for a
 * filtered copy.
 */
package com.evvero.master.data.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvero.master.R;
import com.evvero.master.data.bean.Data;
import com.evvero.master.data.bean.LeaderBoard;
import com.evvero.master.data.local.prefs.PreferencesUtils;
import com.evvero.master.interfaces.ItemClickListener;
import com.evvero.master.utils.ListType;
import com.evvero.master.utils.ScreenType;
import com.evvero.master.utils.others.CommonUtils;
import com.caldevio.sdk.model.BannerListItem;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.lms.testReports.ListItem;
import com.caldevio.sdk.model.lms.testReports.ToprankersItem;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

/**
 * ListRecyclerViewAdapter is the custom adapter class for all recycler view implementation.
 */

public class ListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Listener handed to each holder when it is created, so it must be set before the RecyclerView
     * first asks for holders. Holders built earlier keep whatever value it had then.
     */
    private ItemClickListener onItemClickListener;
    /**
     * Rows currently on screen. Binding, getItemCount and every click callback read it by adapter
     * position. publishResults may replace it with a different list object.
     */
    private List arrayList = new ArrayList();
    private Context context;

    /**
     * Fixed for the adapter's lifetime. It alone picks the layout and holder class, so every row
     * in one adapter looks the same.
     */
    private ListType listType;
    /**
     * Offset added to the position for the leaderboard and overall score numbers. With 4, position
     * 0 shows "4." and position 2 shows "6.".
     */
    private int num = 4;
    /**
     * Full unfiltered items that the Filter searches. It is kept as a separate list so that
     * filtering arrayList never loses the items hidden by a search.
     */
    private List arrayListNormal = new ArrayList();
    /**
     * Prefix joined to each banner's image path in the BANNERS_LIST rows.
     */
    private String resourcePrefixUrl;

    /**
     * Copies the given items into both lists, so later changes to the caller's list do not reach
     * the adapter. It also reads the banner URL prefix once from the context.
     */
    public ListRecyclerViewAdapter(Context context, ListType listType, List arrayList) {
        this.context = context;
        this.listType = listType;
        this.arrayList.addAll(arrayList);
        this.arrayListNormal.addAll(arrayList);

        resourcePrefixUrl = CommonUtils.INSTANCE.getBannerResourceUrl(context);
    }

    /**
     * Copies the items only into arrayList. arrayListNormal stays empty and resourcePrefixUrl
     * stays null, and courseFlag is not read.
     */
    public ListRecyclerViewAdapter(Context context, ListType listType, List arrayList, int courseFlag) {
        this.context = context;
        this.listType = listType;
        this.arrayList.addAll(arrayList);
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * viewType is not consulted. The switch on listType decides the layout, and any type without
     * its own case gets the subject wise marks layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every case, default included, assigns both view and holder, so the null set here is
        // never returned.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (listType) {
            case SHOW_COUNTRIES:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.country_item, parent, false);
                holder = new CountryViewHolder(view, onItemClickListener, arrayList);
                break;
            case SHOW_PACKAGE_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.package_list_item, parent, false);
                holder = new PackageListViewHolder(view, onItemClickListener);
                break;
            case LEADER_BOARD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quiz_leader_item_view, parent, false);
                holder = new LeaderBoardViewHolder(view, onItemClickListener);
                break;
            case RANKER_BOARD:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_score_view, parent, false);
                holder = new RankerItemViewHolder(view, onItemClickListener);
                break;
            case OVER_ALL_SCORE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quiz_leader_item_view, parent, false);
                holder = new OverAllScoreViewHolder(view, onItemClickListener);
                break;
            case SUBJECTS_WISE_MARKS_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subject_wise_marks, parent, false);
                holder = new SubjectWiseMarksViewHolder(view, onItemClickListener);
                break;

            case BANNERS_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quiz_banner, parent, false);
                holder = new BannerImageViewHolder(view, onItemClickListener);
                break;
            case DEFAULT_COURSE_FEATURE_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.points_display_item, parent, false);
                holder = new CourseFeatureViewHolder(view, onItemClickListener);
                break;
            case DASHBOARD_BANNER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_banner_dashboard, parent, false);
                holder = new DashboardBannerViewHolder(view, onItemClickListener);
                break;
            case DASHBOARD_CONTENT_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_dashboard, parent, false);
                holder = new DashboardContentViewHolder(view, onItemClickListener);
                break;

            case COURSE_DISPLAY_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.course_display_item, parent, false);
                holder = new CourseDisplayViewHolder(view, onItemClickListener);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subject_wise_marks, parent, false);
                holder = new SubjectWiseMarksViewHolder(view, onItemClickListener);
                break;
        }
        return holder;

    }

    /**
     * Dispatches on the runtime class of the holder rather than on listType. Each branch casts the
     * item at position to the model it expects, so the list must contain only that model type for
     * the adapter's listType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CountryViewHolder) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            if (arrayList != null) {
                // Guards against a position beyond the current list, which can be smaller after a
                // filter. When the check fails the row keeps whatever it showed before.
                if (position < arrayList.size()) {
                    Country country = (Country) arrayList.get(position);

                    countryViewHolder.countryName.setText(country.getName());

                    // The ISD code is joined to an empty string so that setText receives text and
                    // is not treated as a resource id.
                    countryViewHolder.countryCode.setText(country.getIsdCode() + "");
                    Glide.with(context).load(country.getIconUrl()).into(countryViewHolder.countryFlagImageView);
                }
            }
        } else if (holder instanceof PackageListViewHolder) {
            PackageListViewHolder packageListViewHolder = (PackageListViewHolder) holder;
            if (arrayList != null) {
                if (position < arrayList.size()) {
                    CoursesItem courseItem = (CoursesItem) arrayList.get(position);
                    String name;
                    // The display name is the trimmed course name when it is non-null and
                    // non-empty. Otherwise it falls back to the trimmed subtitle, or to "" when
                    // courseInfo or the subtitle is null.
                    if (courseItem.getCourseInfo() != null
                            && courseItem.getCourseInfo().getName() != null
                            && !courseItem.getCourseInfo().getName().equalsIgnoreCase("")) {
                        name = courseItem.getCourseInfo().getName().trim();
                    } else {
                        name = courseItem.getCourseInfo() != null && courseItem.getCourseInfo().getSubtitle() != null
                                ? courseItem.getCourseInfo().getSubtitle().trim() : "";
                    }

                    packageListViewHolder.countryName.setText(name);
                    // Selecting the view lets a single-line marquee text scroll, if the layout
                    // enables one.
                    packageListViewHolder.countryName.setSelected(true);
                }
            }
        } else if (holder instanceof LeaderBoardViewHolder) {
            LeaderBoardViewHolder leaderBoardViewHolder = (LeaderBoardViewHolder) holder;
            if (arrayList != null) {
                // The extra instanceof check skips positions holding another model, leaving those
                // rows unbound rather than throwing a ClassCastException.
                if (position < arrayList.size() && (arrayList.get(position) instanceof LeaderBoard)) {
                    LeaderBoard leaderBoard = (LeaderBoard) arrayList.get(position);
                    leaderBoardViewHolder.textViewNumber.setText((num + position) + ".");
                    leaderBoardViewHolder.textViewUserName.setText(leaderBoard.getStudentname());
                    // A total of -1 shows the marks alone. Any other value shows marks over total,
                    // for example marks 8 and total 10 give "8/10".
                    if (leaderBoard.getMarks_total() == -1) {
                        leaderBoardViewHolder.textViewTotalScore.setText(leaderBoard.getMarks() + "");
                    } else {
                        leaderBoardViewHolder.textViewTotalScore.setText(leaderBoard.getMarks() + "" + "/" + leaderBoard.getMarks_total());
                    }

                    // Converts the milliseconds to seconds and formats them to two decimal places.
                    // For example, 1500 ms becomes 1.5 and shows as "1.50s".
                    double timeInSecond = timeInSecond(leaderBoard.getAnswer_in_seconds());
                    Formatter fmt = new Formatter().format("%.2f", timeInSecond);
                    leaderBoardViewHolder.textViewTimeTaken.setText(fmt.toString() + "s");
                }
            }
        } else if (holder instanceof RankerItemViewHolder) {
            RankerItemViewHolder rankerBoardViewHolder = (RankerItemViewHolder) holder;
            // This branch has no null or bounds check, unlike the others, and trusts the position
            // RecyclerView passes.
            ToprankersItem toprankersItem = (ToprankersItem) arrayList.get(position);
            //Students Name and Score
            rankerBoardViewHolder.textViewUserName.setText(toprankersItem.getUsername());
            rankerBoardViewHolder.textViewTotalScore.setText(toprankersItem.getSumgrades());
            // Ranks count from one, so position 0 shows "Rank 1".
            rankerBoardViewHolder.userRankTextView.setText("Rank "+(position+1));


        } else if (holder instanceof OverAllScoreViewHolder) {
            OverAllScoreViewHolder overAllScoreViewHolder = (OverAllScoreViewHolder) holder;
            if (arrayList != null) {
                if (position < arrayList.size()) {
                    Data data = (Data) arrayList.get(position);
                    overAllScoreViewHolder.textViewNumber.setText((num + position) + ".");
                    overAllScoreViewHolder.textViewUserName.setText(data.getStudentname());

                    // The time-taken view is reused to show scored over total marks. The
                    // constructor hides the total score view for this holder.
                    overAllScoreViewHolder.textViewTimeTaken.setText(data.getMarks_scored() + "/" + data.getMarks_total());
                    overAllScoreViewHolder.textViewTimeTaken.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof SubjectWiseMarksViewHolder) {
            SubjectWiseMarksViewHolder subjectWiseMarksViewHolder = (SubjectWiseMarksViewHolder) holder;
            if (arrayList != null) {
                if (position < arrayList.size() && (arrayList.get(position) instanceof ListItem)) {
                    ListItem listItem = (ListItem) arrayList.get(position);
                    // Each value is joined to "" so that setText gets text and never an int read
                    // as a resource id.
                    subjectWiseMarksViewHolder.nameTV.setText("" + listItem.getName());
                    subjectWiseMarksViewHolder.correctTV.setText("" + listItem.getState().getCorrect());
                    subjectWiseMarksViewHolder.incorrectTV.setText("" + listItem.getState().getIncorrect());
                    subjectWiseMarksViewHolder.unansweredTV.setText("" + listItem.getState().getUnanswered());
                    subjectWiseMarksViewHolder.noOfQustnsTV.setText(listItem.getAttemptedquest() + "/" + listItem.getNoquestions());
                    subjectWiseMarksViewHolder.accurancyValueTV.setText("" + listItem.getPercent());

                }
            }
        } else if (holder instanceof BannerImageViewHolder) {
            BannerImageViewHolder bannerImageViewHolder = (BannerImageViewHolder) holder;
            if (arrayList != null) {
                if (position < arrayList.size()) {
                    BannerListItem banner = (BannerListItem) arrayList.get(position);

                    // Strips the "banner," marker from the image path before adding the prefix.
                    // For example, "banner,top.png" becomes resourcePrefixUrl + "top.png".
                    String bannerURl = resourcePrefixUrl+""+ banner.getImage().replace("banner,","");

                    // If loading fails, Glide shows the dashboard drawable instead.
                    Glide.with(bannerImageViewHolder.bannerIV.getContext())
                            .load(bannerURl)
                            .error(R.drawable.dashboard)
                            .into(bannerImageViewHolder.bannerIV);

                }
            }
        } else if (holder instanceof CourseDisplayViewHolder) {
            CourseDisplayViewHolder courseItemViewHolder = (CourseDisplayViewHolder) holder;
            if (arrayList != null) {
                if (position < arrayList.size()) {
                    CoursesItem course = (CoursesItem) arrayList.get(position);

                    courseItemViewHolder.textView.setText(course.getCourseInfo().getName());
                    // The course whose name matches the stored "package_name" preference, ignoring
                    // case, gets the highlight background and tick. Other courses have both
                    // cleared, because the views are recycled.
                    if (course.getCourseInfo().getName().equalsIgnoreCase(PreferencesUtils.Companion.getInstance(courseItemViewHolder.mainLayout.getContext()).getStringPreference("package_name"))) {
                        courseItemViewHolder.mainLayout.setBackgroundResource(R.drawable.quiz_menu_bg);
                        courseItemViewHolder.tickIndicatorIV.setVisibility(View.VISIBLE);
                    } else {
                        courseItemViewHolder.mainLayout.setBackgroundResource(0);
                        courseItemViewHolder.tickIndicatorIV.setVisibility(View.GONE);
                    }

                    // Runs after the selection check, so a course matching
                    // "preferences_default_course" shows the new label with its tick hidden, even
                    // when it is also the selected package.
                    if (PreferencesUtils.Companion.getInstance(courseItemViewHolder.mainLayout.getContext()).getStringPreference("preferences_default_course").equalsIgnoreCase(course.getCourseInfo().getName())) {
                        courseItemViewHolder.newTV.setVisibility(View.VISIBLE);
                        courseItemViewHolder.tickIndicatorIV.setVisibility(View.GONE);
                    } else {
                        courseItemViewHolder.newTV.setVisibility(View.GONE);
                    }

                }
            }
        } else if (holder instanceof CourseFeatureViewHolder) {
            CourseFeatureViewHolder courseFeatureViewHolder = (CourseFeatureViewHolder) holder;
            if (arrayList != null) {
                if (position < arrayList.size()) {
                    // The item's toString() is the row text, so this list can hold plain strings.
                    // The same fixed icon is shown on every row.
                    courseFeatureViewHolder.textView.setText(arrayList.get(position).toString());
                    courseFeatureViewHolder.imgView.setVisibility(View.VISIBLE);
                    courseFeatureViewHolder.imgView.setImageResource(R.drawable.profile_right);

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when arrayList is null.
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Appends the new items to both the shown and the full lists and redraws everything. A null
     * list is ignored, and screenType is not read here.
     */
    public void updateData(List arrayList, ScreenType screenType) {
        if (arrayList == null)
            return;

        // The same items are added to both lists, so while a filter is active the new items appear
        // on screen unfiltered until the next filter pass.
        if (this.arrayList != null) {
            this.arrayList.addAll(arrayList);
            this.arrayListNormal.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of both lists with the given items and redraws. A null list leaves the
     * adapter unchanged.
     */
    public void clearAndUpdateData(List arrayList) {
        if (arrayList == null)
            return;

        if (this.arrayList != null) {
            this.arrayList.clear();
            this.arrayList.addAll(arrayList);
            this.arrayListNormal.clear();
            this.arrayListNormal.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for a country row: name, ISD code and flag image.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView countryName;
        AppCompatTextView countryCode;
        AppCompatImageView countryFlagImageView;

        CountryViewHolder(View itemView, ItemClickListener listener, List<Country> countryList) {
            super(itemView);
            countryName = itemView.findViewById(R.id.countryNameTV);
            countryCode = itemView.findViewById(R.id.countrycodeTV);
            countryFlagImageView = itemView.findViewById(R.id.flagImageView);
            // The click reads the item from arrayList at the holder's current adapter position, so
            // after filtering it reports the item shown on screen. The listener is not
            // null-checked here, unlike in most other holders.
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
        }
    }

    /**
     * Holder for a package row. It reuses the country row layout and its name text view.
     */
    public class PackageListViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView countryName;

        PackageListViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            countryName = itemView.findViewById(R.id.countryNameTV);
            itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
        }
    }

    /**
     * Holds the rank number, name, score and time views of a leaderboard row. This holder sets no
     * click handler, so the listener it receives is not used.
     */
    public class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView textViewNumber;
        AppCompatTextView textViewUserName;
        AppCompatTextView textViewTimeTaken;
        AppCompatTextView textViewTotalScore;

        LeaderBoardViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            textViewNumber = itemView.findViewById(R.id.textView_number);
            textViewUserName = itemView.findViewById(R.id.textView_user_name);
            textViewTimeTaken = itemView.findViewById(R.id.text_time_taken);
            textViewTotalScore = itemView.findViewById(R.id.textView_total_score);

        }
    }

    /**
     * Holder for a top-ranker row. Like the leaderboard holder, it attaches no click handler.
     */
    public class RankerItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView textViewUserName;
        AppCompatTextView textViewTotalScore;
        AppCompatTextView userRankTextView;

        RankerItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            textViewUserName = itemView.findViewById(R.id.userNameTextView);
            userRankTextView=itemView.findViewById(R.id.userRankTextView);
            // The score is shown in the view identified by the correct answers id.
            textViewTotalScore = itemView.findViewById(R.id.correctAnswersText);

        }
    }

    /**
     * Shares the leaderboard layout, but shows marks in the time-taken view instead.
     */
    public class OverAllScoreViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView textViewNumber;
        AppCompatTextView textViewUserName;
        AppCompatTextView textViewTimeTaken;
        AppCompatTextView textViewTotalScore;

        OverAllScoreViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            textViewNumber = itemView.findViewById(R.id.textView_number);
            textViewUserName = itemView.findViewById(R.id.textView_user_name);
            textViewTimeTaken = itemView.findViewById(R.id.text_time_taken);
            textViewTotalScore = itemView.findViewById(R.id.textView_total_score);
            // Hidden once at creation, since binding never writes to this view.
            textViewTotalScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the views for one subject's name, correct, incorrect and unanswered counts, attempted
     * over total questions, and accuracy.
     */
    public class SubjectWiseMarksViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView nameTV,correctTV,incorrectTV,unansweredTV
                ,accurancyValueTV,noOfQustnsTV;

        SubjectWiseMarksViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.tvTitle);
            correctTV=itemView.findViewById(R.id.tvDesrc);
            incorrectTV=itemView.findViewById(R.id.incorrectTV);
            unansweredTV = itemView.findViewById(R.id.unanswered_totalTV);
            accurancyValueTV=itemView.findViewById(R.id.accurancyValueTV);
            noOfQustnsTV=itemView.findViewById(R.id.noOfQustValueTV);
            // A click handler is attached only when a listener was set before this holder was
            // created.
            if (listener != null) {
                itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
            }

        }
    }

    /**
     * Holder for a banner image row, loaded through Glide during binding.
     */
    public class BannerImageViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerIV;

        BannerImageViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            bannerIV = itemView.findViewById(R.id.bannerImageView);
            if (listener != null) {
                itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
            }

        }
    }

    /**
     * Holder for a feature row made of a text view and an icon view.
     */
    public class CourseFeatureViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imgView;

        CourseFeatureViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            imgView = itemView.findViewById(R.id.img);
            textView = itemView.findViewById(R.id.text);

            if (listener != null) {
                itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
            }

        }
    }

    /**
     * Holder for a course row. The background and tick show the selected package, and the new
     * label marks the default course.
     */
    public class CourseDisplayViewHolder extends RecyclerView.ViewHolder {
        ImageView tickIndicatorIV;

        TextView textView, newTV;
        LinearLayout mainLayout;

        CourseDisplayViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            tickIndicatorIV = itemView.findViewById(R.id.tickIndicatorIV);
            textView = itemView.findViewById(R.id.text);
            newTV = itemView.findViewById(R.id.newTV);

            mainLayout = itemView.findViewById(R.id.mainLayout);
            if (listener != null) {
                itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
            }

        }
    }

    /**
     * Holder for the dashboard banner. Its title is styled once here, and nothing is bound per
     * position.
     */
    public class DashboardBannerViewHolder extends RecyclerView.ViewHolder {

        Button exploreButton;
        TextView tvTitle;

        DashboardBannerViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            exploreButton = itemView.findViewById(R.id.explore_button);

            tvTitle = itemView.findViewById(R.id.tvTitle);

            String startString = itemView.getContext().getString(R.string.upgrade_your_grade);
            Spannable spannable = new SpannableString(startString);
            // Colours the title from the end of the half text to the end of the full string. For
            // example, a half text of length 8 in a full text of length 20 colours characters 8 to
            // 19. This assumes the full string begins with the half text, or at least is longer
            // than it.
            spannable.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.maroon_color)), itemView.getContext().getString(R.string.upgrade_your_grade_halftext).length(), itemView.getContext().getResources().getString(R.string.upgrade_your_grade).length(), 33);
            tvTitle.setText(spannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets any clickable spans in the title react to taps.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());


            if (listener != null) {
                // Only the explore button reports clicks, not the whole row.
                exploreButton.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
            }
        }
    }

    /**
     * Holder for the dashboard content row. It only forwards row clicks and is not filled during
     * binding.
     */
    public class DashboardContentViewHolder extends RecyclerView.ViewHolder {

        Button exploreButton;

        DashboardContentViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(view -> listener.onClick(getAdapterPosition(), arrayList.get(getAdapterPosition())));
            }
        }
    }

    /**
     * Builds a new Filter on each call. Filtering reads arrayListNormal, and the result replaces
     * arrayList.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is dereferenced directly, so it must not be null.
                String charString = constraint.toString();

                // For list types without a matching branch, a non-empty query returns the current
                // arrayList, which leaves the shown rows unchanged.
                List filtered = arrayList;
                if (charString.isEmpty()) {
                    // An empty query restores everything as a new copy. If arrayList were the same
                    // object as arrayListNormal, updateData would add each new item twice to one
                    // list.
                    filtered = new ArrayList(arrayListNormal);
                } else {
                    if (listType == ListType.SHOW_COUNTRIES) {
                        List<Country> filteredList = new ArrayList<>();
                        for (Object item : arrayListNormal) {
                            Country row = (Country) item;
                            // Case-insensitive prefix match on the name, the country code or the
                            // ISD code. For example, a query of "9" keeps a country whose ISD code
                            // is 91.
                            if (row.getName().toLowerCase().startsWith(charString.toLowerCase())
                                    || (row.getCode() + "").toLowerCase().startsWith(charString.toLowerCase())
                                    || (row.getIsdCode() + "").toLowerCase().startsWith(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        filtered = filteredList;
                    }else if (listType == ListType.SHOW_PACKAGE_LIST) {
                        List<Object> filteredList = new ArrayList<>();
                        for (Object item : arrayListNormal) {
                            CoursesItem row = (CoursesItem) item;
                            String name;

                            // Uses the same choice as binding: the course name if it is non-empty,
                            // otherwise the subtitle. Unlike binding, it does not trim and does
                            // not guard against a null courseInfo or subtitle.
                            if (row.getCourseInfo().getName() != null && !row.getCourseInfo().getName().equalsIgnoreCase("")){
                                name = row.getCourseInfo().getName();
                            }else {
                                name = row.getCourseInfo().getSubtitle();
                            }
                            if (name.toLowerCase().startsWith(charString.toLowerCase())){
                                filteredList.add(row);
                            }
                        }
                        filtered = filteredList;
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the filtered list as the shown list. Later updateData calls then append
                // to this list object, and to arrayListNormal.
                arrayList = (List) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Divides by 1000.0 so the result keeps its fraction. For example, 2345 ms gives 2.345.
     */
    private Double timeInSecond(long mills) {
        return (mills / 1000.0);
    }

}
