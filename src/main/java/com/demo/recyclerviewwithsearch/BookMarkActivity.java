package com.demo.recyclerviewwithsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.demo.recyclerviewwithsearch.adapter.CustomerAdapter;
import com.demo.recyclerviewwithsearch.db.DatabaseAccessor;
import com.demo.recyclerviewwithsearch.model.Dictionary;

/**
 * Bookmarked cards. The list is read again on every resume, so a card un-bookmarked in the
 * detail screen is gone on return.
 */
public class BookMarkActivity extends AppCompatActivity {

    ListView bookMarkList;
    CustomerAdapter customerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.bookmark);
        setSupportActionBar(toolbar);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        bookMarkList = findViewById(R.id.bookMarkList);
        bookMarkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Dictionary dictionary = customerAdapter.getItem(position);
                Intent i = new Intent(BookMarkActivity.this, DictionaryDetails.class);
                i.putExtra("itemValue", dictionary.getId());
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        customerAdapter = new CustomerAdapter(this, R.layout.list_view_row, DatabaseAccessor.getBookMarkWords());
        bookMarkList.setAdapter(customerAdapter);
    }
}
