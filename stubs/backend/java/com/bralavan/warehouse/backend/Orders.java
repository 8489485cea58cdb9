// Stand-in for the shop backend: the routes of one area (issue 10: orders, payment, after-sale, addresses, favourites, footprints, coupons, invoices), on the store of Shop.
package com.bralavan.warehouse.backend;

/**
 * Routes of this area; registered on {@code shop} when the store is made. Records (seed/orders.json):
 * <ul>
 * <li>orders[]: orderId, orderSn, payId, paySn, memberId (buyer), storeId, state (the app's buyer-side code:
 * 10 to pay, 20 to ship, 30 to receive, 40 received (evaluationState 0 to review, 1 reviewed), 0 cancelled,
 * 2 in after-sale, stateBefore keeping the state it came from), refundState (2: wholly refunded),
 * goods[{ordersGoodsId, goodsId, commonId, goodsName, goodsFullSpecs, goodsPrice, buyNum, imageUrl}], freight,
 * amount (goods + freight - couponAmount), couponAmount, createTime, message, paymentCode, paymentTime,
 * sendTime, finishTime, autoReceiveTime, delayReceiveState, shipCompany, shipCode, shipSn, cancelReason,
 * address{name, phone, areaInfo, address, areaId1..4};</li>
 * <li>refunds[]: refundId, refundSn, orderId, ordersGoodsId, memberId, storeId, goodsId, commonId, goodsName,
 * goodsFullSpecs, imageUrl, goodsNum, refundType (1 refund, 2 return), refundAmount, reasonId, reasonInfo,
 * buyerMessage, pics[], refundState (1 open, 3 closed), sellerState (1 pending, 2 agreed, 3 refused),
 * adminState, goodsState (1 not sent back, 2 sent back, 3 received), sellerMessage, addTime, sellerTime,
 * shipCompany, shipSn (the return), complain, talks[{role buyer|seller, name, content, time, pics[]}];</li>
 * <li>comments[]: commentId, orderId, ordersGoodsId, goodsId, commonId, goodsName, goodsFullSpecs, imageUrl,
 * memberId, memberName, storeId, score, content, images[], time, reply, replyTime, append{content, images, time}.</li>
 * </ul>
 */
final class Orders {
    private final Shop shop;

    Orders(Shop shop) {
        this.shop = shop;
    }
}
