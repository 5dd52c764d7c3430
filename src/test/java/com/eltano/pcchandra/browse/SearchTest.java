package com.eltano.pcchandra.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.activity.SearchViewActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.eltano.pcchandra.browse.Screens.column;
import static com.eltano.pcchandra.browse.Screens.next;
import static com.eltano.pcchandra.browse.Screens.open;
import static com.eltano.pcchandra.browse.Screens.row;
import static com.eltano.pcchandra.browse.Screens.settle;
import static com.eltano.pcchandra.browse.Screens.text;
import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTest {

    @Test
    public void searchFiltersTheCategoriesKeepsRecentSearchesAndOffersTrendingOnes() {
        SearchViewActivity search = open(SearchViewActivity.class, new Intent());
        RecyclerView list = search.findViewById(R.id.rvSearch);
        assertEquals("Trending Searches", text(search, R.id.searchHeading));
        assertEquals(Arrays.asList("Pendant", "22K Gold", "Earrings", "Rings"), column(list, R.id.tvSearch));
        row(list, 0).performClick();
        assertEquals("9,18", next(search, Product_Listing.class).getIntent().getStringExtra("TYPE"));

        search = open(SearchViewActivity.class, new Intent());
        RecyclerView categories = search.findViewById(R.id.rvSearch);
        search.findViewById(R.id.etSearch).performClick();
        settle();
        assertEquals(17, categories.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.etSearch)).setText("RING");
        await(() -> categories.getAdapter().getItemCount() == 5);
        assertEquals("Gold Rings", column(categories, R.id.tvSearch).get(1));
        row(categories, 1).performClick();
        assertEquals("16", next(search, Product_Listing.class).getIntent().getStringExtra("TYPE"));

        search = open(SearchViewActivity.class, new Intent());
        list = search.findViewById(R.id.rvSearch);
        assertEquals("Recent Searches", text(search, R.id.searchHeading));
        assertEquals(Arrays.asList("Gold Rings"), column(list, R.id.tvSearch));
        row(list, 0).findViewById(R.id.lldeletesearch).performClick();
        search = next(search, SearchViewActivity.class);
        assertEquals("Trending Searches", text(search, R.id.searchHeading));
    }
}
