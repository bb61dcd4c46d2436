/*
 * A ListView that sizes its width to its widest item: each measure pass builds every adapter row,
 * measures it unconstrained, and forces the list to that width plus horizontal padding, while
 * height measuring stays with ListView.
 */
package com.example.pharmacist.network.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewAdaptWidth extends ListView {


      public ListViewAdaptWidth(Context context, AttributeSet attrs, int defStyle) {

          super(context, attrs, defStyle);

      }

      public ListViewAdaptWidth(Context context, AttributeSet attrs) {

          super(context, attrs);

      }

      public ListViewAdaptWidth(Context context) {

          super(context);

      }

      @Override

      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

          // With no adapter or no items the width is just the padding, for example 8 + 8 = 16
          // pixels.
          int width = getMaxItemWidth() + getPaddingLeft() + getPaddingRight();

          int expandSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);      //必须是精确值

          super.onMeasure(expandSpec, heightMeasureSpec);
          
      }

      private int getMaxItemWidth() {
          int maxWidth = 0;
          // onMeasure runs often: one view per item type is reused instead of inflating each item.
          View item = null;
          int itemType = 0;
          ListAdapter adapter = getAdapter();
          for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
              int type = adapter.getItemViewType(i);
              // A view is recycled only between items of the same type; on a type change null is
              // passed so the adapter builds a fresh one.
              if (type != itemType) {
                  itemType = type;
                  item = null;
              }
              item = adapter.getView(i, item, this);
              item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
              maxWidth = Math.max(maxWidth, item.getMeasuredWidth());
          }
          return maxWidth;
      }
  
}
