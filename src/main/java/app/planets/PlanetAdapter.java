/*
 * Recycler adapter for planet screens, whose viewType, fixed at construction, picks one layout and
 * holder for all rows. With 0, PlanetData is shown with an icon and name. With 1, MoonData is
 * shown in four text views. Any other value shows a PlanetDetail with a "##"-split title, its
 * name, and an icon chosen by name. Each bound row gets an ItemClickListener holding this adapter,
 * the position and a type. On click, that listener reads context and items back from the adapter
 * to start a detail activity.
 */
package app.planets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.MoonData;
import model.PlanetData;
import model.PlanetDetail;
import recycler.BaseAdapter;
import recycler.BaseHolder;

public final class PlanetAdapter extends BaseAdapter {
    /**
     * Never set in this class, so it must be assigned before any row is clicked; ItemClickListener
     * starts activities with it.
     */
    public Context context;
    /**
     * Cast per viewType to PlanetData, MoonData or PlanetDetail, here and in ItemClickListener.
     */
    public List items;
    public final int viewType;

    public PlanetAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        // Every viewType shows one row per list element; a null list throws NullPointerException.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseHolder baseHolder, int i) {
        switch (this.viewType) {
            case 0:
                PlanetHolder planetHolder = (PlanetHolder) baseHolder;
                ImageView imageView = planetHolder.iconView;
                imageView.setImageResource(((PlanetData) items.get(i)).imageRes);
                planetHolder.nameView.setText(((PlanetData) items.get(i)).name);
                // Type 0 makes the click open PlanetDetailActivity with this element's name.
                planetHolder.container.setOnClickListener(new ItemClickListener(this, i, 0));
                break;
            case 1:
                MoonHolder moonHolder = (MoonHolder) baseHolder;
                // The name and subtitle share one view on two lines, e.g. name "Io" and subtitle
                // "moon" give "Io\nmoon".
                moonHolder.nameView.setText(((MoonData) items.get(i)).name + "\n" + ((MoonData) items.get(i)).subtitle);
                moonHolder.typeView.setText(((MoonData) items.get(i)).type);
                moonHolder.sizeView.setText(((MoonData) items.get(i)).size);
                moonHolder.massView.setText(((MoonData) items.get(i)).mass);
                // Type 1 makes the click open MoonDetailActivity with this moon's id and name.
                moonHolder.container.setOnClickListener(new ItemClickListener(this, i, 1));
                break;
            default:
                PlanetDetailHolder planetDetailHolder = (PlanetDetailHolder) baseHolder;
                // "Saturn##The ringed planet" gives title "Saturn" and description "The ringed
                // planet". Without "##", split[1] throws ArrayIndexOutOfBoundsException.
                String[] split = ((PlanetDetail) items.get(i)).title.split("##");
                planetDetailHolder.titleView.setText(split[0]);
                planetDetailHolder.descriptionView.setText(split[1]);
                planetDetailHolder.subtitleView.setText(((PlanetDetail) items.get(i)).name);
                // The match is exact and case-sensitive, and a null name throws
                // NullPointerException here.
                String planetName = ((PlanetDetail) items.get(i)).name;
                int imageRes;
                if (planetName.equals("Mercury")) {
                    imageRes = 2131230949;
                } else if (planetName.equals("Venus")) {
                    imageRes = 2131230965;
                } else if (planetName.equals("Earth")) {
                    imageRes = 2131230939;
                } else if (planetName.equals("Mars")) {
                    imageRes = 2131230948;
                } else if (planetName.equals("Jupiter")) {
                    imageRes = 2131230940;
                } else if (planetName.equals("Saturn")) {
                    imageRes = 2131230961;
                } else if (planetName.equals("Uranus")) {
                    imageRes = 2131230964;
                } else if (planetName.equals("Neptune")) {
                    imageRes = 2131230955;
                } else if (planetName.equals("Pluto")) {
                    imageRes = 2131230958;
                } else {
                    // Any unlisted name, such as "earth" or "Ceres", falls back to the drawable
                    // used for "Earth".
                    imageRes = 2131230939;
                }
                planetDetailHolder.iconView.setImageResource(imageRes);
                // Any type other than 0 or 1 takes ItemClickListener's default branch, which reads
                // a PlanetDetail name.
                planetDetailHolder.container.setOnClickListener(new ItemClickListener(this, i, 2));
                break;
        }
    }

    @Override
    public final BaseHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // The argument i is not read, so all rows of one adapter share the layout picked by
        // viewType.
        switch (this.viewType) {
            case 0:
                // With attachToRoot set to false, the RecyclerView adds the row itself.
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558468, recyclerView, false);
                PlanetHolder planetHolder = new PlanetHolder(itemView);
                planetHolder.nameView = (TextView) itemView.findViewById(2131362442);
                planetHolder.iconView = (ImageView) itemView.findViewById(2131362108);
                planetHolder.container = (RelativeLayout) itemView.findViewById(2131362285);
                return planetHolder;
            case 1:
                // These are the layout and view ids InfoAdapter uses for its viewType 0, so
                // editing that layout changes both lists.
                View itemView2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131558470, recyclerView, false);
                MoonHolder moonHolder = new MoonHolder(itemView2);
                moonHolder.nameView = (TextView) itemView2.findViewById(2131362439);
                moonHolder.typeView = (TextView) itemView2.findViewById(2131362435);
                moonHolder.sizeView = (TextView) itemView2.findViewById(2131362441);
                moonHolder.massView = (TextView) itemView2.findViewById(2131362446);
                moonHolder.container = (LinearLayout) itemView2.findViewById(2131362127);
                return moonHolder;
            default:
                View itemView3 = LayoutInflater.from(recyclerView.getContext()).inflate(2131558532, recyclerView, false);
                PlanetDetailHolder planetDetailHolder = new PlanetDetailHolder(itemView3);
                planetDetailHolder.titleView = (TextView) itemView3.findViewById(2131362444);
                planetDetailHolder.descriptionView = (TextView) itemView3.findViewById(2131362445);
                planetDetailHolder.subtitleView = (TextView) itemView3.findViewById(2131362442);
                planetDetailHolder.container = (RelativeLayout) itemView3.findViewById(2131362127);
                planetDetailHolder.iconView = (ImageView) itemView3.findViewById(2131362108);
                return planetDetailHolder;
        }
    }
}
