/*
 * Turns an order into receipt bytes for a thermal printer by implementing the library's
 * PrintDataMaker hook. getPrintData picks a 58 mm or 80 mm writer, writes formatted lines into it
 * and collects the writer's output as byte arrays. A null order yields a short test page instead
 * of a receipt. For a real order it always writes a customer copy and, when
 * DataWareHouse.isPrintCopy() is set, a shop copy into the same writer before closing it.
 */
package com.pritera.socialelectronicbusiness.ui.printer;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;
import am.util.printer.PrinterWriter80mm;

import android.content.Context;
import android.util.Log;

import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPrintDataMaker implements PrintDataMaker {
    private Context context;
    private String qr;
    private int width;
    private int height;
    /**
     * Public and read on every getPrintData call, so replacing it after construction changes what
     * the next call prints; null selects the test page.
     */
    public OrderInfo mData;

    /**
     * @param data 打印的数据
     */
    public OrderPrintDataMaker(Context context, OrderInfo data, String qr, int width, int height) {
        this.context = context;
        this.qr = qr;
        this.width = width;
        this.height = height;
        mData=data;
    }

    /**
     * A type of 58 picks the 58 mm writer, and any other value, such as 80 or 0, gets the 80 mm
     * writer. On success the list holds two byte arrays: one taken before any text is written, and
     * one taken when the writer is closed. It is empty when anything throws.
     */
    @Override
    public List<byte[]> getPrintData(int type) {
        ArrayList<byte[]> data = new ArrayList<>();
        try {
            PrinterWriter printer;
            if (type == 58) {
                printer = new PrinterWriter58mm(height, width);
            } else {
                printer = new PrinterWriter80mm(height, width);
            }
            if (mData == null) {
                //打印测试
                data.add(printer.getDataAndReset());
                // The test page is a centred success message padded with blank lines above and
                // below, so it clears the tear bar.
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                printer.setAlignCenter();
                printer.print("打印测试成功！");
                printer.printLineFeed();
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                data.add(printer.getDataAndClose());
            } else {//打印内容
                //打印给顾客
                data.add(printer.getDataAndReset());
                //标题
                printer.setAlignLeft();
                // Font size and alignment persist in the writer until changed, so each block sets
                // them again before printing rather than relying on the previous block.
                printer.setFontSize(1);
                printer.print("【给顾客】");
                printer.printLineFeed();
                printer.printLineFeed();

                //店名标题
                printer.setFontSize(3);
                printer.setAlignCenter();
                printer.print("社交电商店");
                printer.printLineFeed();
                printer.printLineFeed();

                //店铺名
                printer.setFontSize(0);
                // The shop name comes from UserHelper's current record and is wrapped in
                // parentheses, e.g. a shop named Corner prints (Corner).
                printer.print("("+ UserHelper.getInstance().get().shopName+")");
                printer.printLineFeed();//换行

                //消费清单
                printer.setFontSize(1);
                printer.print("消费清单");
                printer.printLineFeed();
                printer.printLineFeed();

                printer.setFontSize(0);
                printer.printDotted_Line2();
                printer.printLineFeed();//换行


                //订单流水号
                printer.setAlignLeft();
                printer.setFontSize(1);
                printer.print("订单流水号:"+mData.todayOrderNum);
                printer.printLineFeed();//换行

                printer.setFontSize(0);
                printer.printDotted_Line();
                printer.printLineFeed();
                printer.print("订单编号："+mData.orderCode);
                printer.printLineFeed();

                //下单日期
                printer.print("下单时间："+mData.createDt);
                printer.printLineFeed();

                //分割线
                printer.printDotted_Line();
                printer.printLineFeed();

                printer.setAlignLeft();
                // The header spacing (8 spaces after the item title, 5 before subtotal) is matched
                // by the 16-space indent and 5-space gap used in each item row below.
                printer.print("项目名称"+"        "+"数量"+"     "+"小计");
                printer.printLineFeed();
                //明细
                List<OrderInfo.GoodsResponseListBean> list=mData.goodsResponseList;
                // Item rows and the freight line appear only when the goods list is non-null and
                // non-empty. An order without goods goes straight from the column header to the
                // dotted rule.
                if(list!=null&&list.size()>0){
                    for(int i=0;i<list.size();i++){
                        OrderInfo.GoodsResponseListBean bean=list.get(i);
                        printer.setAlignLeft();
                        // The customer copy appends the SKU in parentheses, e.g. name Tea with sku
                        // Large prints Tea(Large); the shop copy below prints the name alone.
                        printer.print(bean.goodsName+"("+bean.skuValue+")");
                        printer.printLineFeed();
                        // The quantity and line amount sit on their own indented line, e.g.
                        // quantity 2 and amount 9.90 give sixteen spaces then ×2, five spaces,
                        // 9.90.
                        printer.print("                ×"+bean.quantity+"     "+bean.lineAmount);
                        printer.printLineFeed();
                    }
                    // Freight is printed in its raw string form, while the paid total goes through
                    // MoneyUtils.getMoney. The label and value share one line through
                    // printInOneLine.
                    printer.printInOneLine("配送费", "" + mData.freight, 0);
                    printer.printLineFeed();
                }


                printer.printDotted_Line();
                printer.printLineFeed();
                //付款
                printer.setFontSize(1);
                // The payment type text goes on the left and the paid amount on the right of one
                // line, at font size 1 so the total stands out.
                printer.printInOneLine(mData.payTypeText, "实付："+MoneyUtils.getMoney(mData.totalMoney), 0);
                printer.printLineFeed();

                printer.setFontSize(0);
                printer.printDotted_Line2();
                printer.printLineFeed();//换行

                //顾客信息
                printer.setFontSize(0);
                printer.setAlignLeft();
                printer.print("顾客名称："+mData.contact);
                printer.printLineFeed();
                printer.print("顾客电话："+mData.phone);
                printer.printLineFeed();


                // The comment gives shipType 0 as self-pickup, which skips the address line. A
                // null shipType throws here, and the catch turns that into an empty list.
                if(!(mData.shipType.equals("0"))){//0.自提
                    printer.print("送货地址："+mData.address);
                    printer.printLineFeed();
                }

                // Four blank lines leave paper after the customer copy, so it can be torn off
                // before the shop copy starts.
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                // When copy printing is off, the writer is closed here and the customer receipt is
                // the whole output. Otherwise the shop copy continues in the same writer, so both
                // copies end up in the single closing chunk.
                if(!DataWareHouse.isPrintCopy()){
                    data.add(printer.getDataAndClose());
                }else{
                //打印本店保留(复印件)
                //标题
                printer.setAlignLeft();
                printer.setFontSize(1);
                // The shop copy repeats the customer layout step for step, differing only in this
                // heading and in the item name line.
                printer.print("【本店保留】");
                printer.printLineFeed();
                printer.printLineFeed();

                //店名标题
                printer.setFontSize(3);
                printer.setAlignCenter();
                printer.print("社交电商店");
                printer.printLineFeed();
                printer.printLineFeed();

                //店铺名
                printer.setFontSize(0);
                printer.print("("+ UserHelper.getInstance().get().shopName+")");
                printer.printLineFeed();//换行

                //消费清单
                printer.setFontSize(1);
                printer.print("消费清单");
                printer.printLineFeed();
                printer.printLineFeed();

                printer.setFontSize(0);
                printer.printDotted_Line2();
                printer.printLineFeed();//换行


                //订单流水号
                printer.setAlignLeft();
                printer.setFontSize(1);
                printer.print("订单流水号:"+mData.todayOrderNum);
                printer.printLineFeed();//换行

                printer.setFontSize(0);
                printer.printDotted_Line();
                printer.printLineFeed();
                printer.print("订单编号："+mData.orderCode);
                printer.printLineFeed();

                //下单日期
                printer.print("下单时间："+mData.createDt);
                printer.printLineFeed();

                //分割线
                printer.printDotted_Line();
                printer.printLineFeed();

                printer.setAlignLeft();
                printer.print("项目名称"+"        "+"数量"+"     "+"小计");
                printer.printLineFeed();
                //明细
                List<OrderInfo.GoodsResponseListBean> list2=mData.goodsResponseList;
                if(list2!=null&&list2.size()>0){
                    for(int i=0;i<list2.size();i++){
                        OrderInfo.GoodsResponseListBean bean=list2.get(i);
                        printer.setAlignLeft();
                        // Only the goods name is printed here, without the SKU suffix the customer
                        // copy shows.
                        printer.print(bean.goodsName);
                        printer.printLineFeed();
                        printer.print("                ×"+bean.quantity+"     "+bean.lineAmount);
                        printer.printLineFeed();
                    }
                    printer.printInOneLine("配送费", "" + mData.freight, 0);
                    printer.printLineFeed();
                }


                printer.printDotted_Line();
                printer.printLineFeed();
                //付款
                printer.setFontSize(1);
                printer.printInOneLine(mData.payTypeText, "实付："+MoneyUtils.getMoney(mData.totalMoney), 0);
                printer.printLineFeed();

                printer.setFontSize(0);
                printer.printDotted_Line2();
                printer.printLineFeed();//换行

                //顾客信息
                printer.setFontSize(0);
                printer.setAlignLeft();
                printer.print("顾客名称："+mData.contact);
                printer.printLineFeed();
                printer.print("顾客电话："+mData.phone);
                printer.printLineFeed();

                if(!(mData.shipType.equals("0"))){//0.自提
                    printer.print("送货地址："+mData.address);
                    printer.printLineFeed();
                }

                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                printer.printLineFeed();//换行
                // This single close covers both copies, since neither copy's text was taken out of
                // the writer before this point.
                data.add(printer.getDataAndClose());
                }
            }
        } catch (Exception e) {
            // Any exception from the writer or from null order fields is logged and the partly
            // built list is dropped. Callers then get an empty list rather than half a receipt.
            Log.e("OrderPrintDataMaker", "Failed to build print data", e);
            data = new ArrayList<>();
        }
        return data;
    }
}
