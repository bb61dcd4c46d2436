package com.example.pharmacist.network.weight;

import android.content.Context;
import android.util.AttributeSet;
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

          int getMexw = this.getMaxScrollAmount();

          int lpl = this.getPaddingLeft();

          int lpr = this.getPaddingRight();

          int maxwid = getMexw + lpl + lpr;

          int expandSpec = MeasureSpec.makeMeasureSpec(maxwid, MeasureSpec.EXACTLY);      //必须是精确值

          super.onMeasure(expandSpec, heightMeasureSpec);
          
      }
  
}
