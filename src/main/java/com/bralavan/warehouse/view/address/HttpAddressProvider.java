/*
 * Fetches a four-level address hierarchy of provinces, cities, districts and streets from the
 * remote API and pushes each level to a registered AddressReceiver. Callers use the provide
 * methods, which store the receiver for that level in a field and then start an asynchronous
 * request for the given parent id. The Rx subscriber converts the response's areaList and refills
 * that level's shared list before sending it. One process-wide instance holds all lists and
 * receivers, so a later call for a level replaces the receiver of any earlier call that is still
 * waiting. Only city requests cancel a previous in-flight request.
 */
package com.bralavan.warehouse.view.address;

import android.content.Context;

import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddressInfoBean;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.utils.DataConvertUtils;
import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

public class HttpAddressProvider implements AddressProvider {
    /**
     * Lazily created by getInstance. The provide methods call through this field, which reaches
     * the same object because the private constructor leaves the singleton as the only instance.
     */
    private static HttpAddressProvider dataProvider;
    Context context;

    /**
     * Each list is reused across requests. A response clears and refills it in place, and the same
     * object is passed to send, so a receiver that keeps it will see it change on the next
     * response.
     */
    ArrayList<Province> provinceArrayList = new ArrayList<>();
    ArrayList<City> cityArrayList = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<Street> streetArrayList = new ArrayList<>();

    /**
     * Set by the provide methods. Until then these are null, and the response callbacks skip
     * sending.
     */
    AddressReceiver<Province> provinceAddressReceiver;
    AddressReceiver<City> cityAddressReceiver;
    AddressReceiver<District> districtAddressReceiver;
    AddressReceiver<Street> streetAddressReceiver;

    /**
     * Holds the latest city request so that the next city call can cancel it.
     */
    Subscription citySubscription;

    private HttpAddressProvider() {
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static HttpAddressProvider getInstance() {
        if (null == dataProvider) {
            synchronized (HttpAddressProvider.class) {
                if (null == dataProvider) {
                    dataProvider = new HttpAddressProvider();
                }
            }
        }
        return dataProvider;
    }




    /**
     * Returns provinceArrayList at once, before the request finishes, so it holds the previous
     * response's provinces (empty on the first call). Fresh data arrives through
     * provinceAddressReceiver, and areaid is not used.
     */
    public ArrayList<Province> getProvinceData(int areaid) {
        // provinces are always requested from the root area
        RetrofitHelper.getInstance().getApiService().getAddressInfo(0).
                compose(BasePresenter.getTransformer()).subscribe(new Subscriber<BaseResponseBean<AddressInfoBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the receiver still gets the last loaded list, which is empty if
                // nothing has loaded, so it is not left waiting.
                if(provinceAddressReceiver!=null){
                    provinceAddressReceiver.send(provinceArrayList);
                }
            }

            @Override
            public void onNext(BaseResponseBean<AddressInfoBean> responseBean) {
                   ArrayList<AddressInfoBean.AddressInfoItem> areaList = responseBean.datas.areaList;
                // A null or empty areaList, or an empty conversion result, leaves the previous
                // provinces in place, and the receiver is still called with them.
                if(areaList!=null&& areaList.size()!=0){
                    ArrayList<Province> list = DataConvertUtils.provinceConvert(areaList);
                    if(list!=null&&list.size()!=0){
                        provinceArrayList.clear();
                        provinceArrayList.addAll(list);
                    }
                }
               if(provinceAddressReceiver!=null){
                   provinceAddressReceiver.send(provinceArrayList);
               }
            }

        });
        return provinceArrayList;
    }

    public ArrayList<City> getCityData(int areaid) {
        // Cancelling the previous request means that if province 1 and then province 2 are chosen
        // quickly, only province 2's response can refill cityArrayList and reach the receiver.
        if (citySubscription != null) citySubscription.unsubscribe();
        citySubscription = RetrofitHelper.getInstance().getApiService().getAddressInfo(areaid)
                .compose(BasePresenter.getTransformer()).subscribe(new Subscriber<BaseResponseBean<AddressInfoBean>>() {


            @Override
            public void onNext(BaseResponseBean<AddressInfoBean> responseBean) {
                ArrayList<AddressInfoBean.AddressInfoItem> areaList = responseBean.datas.areaList;
                if(areaList!=null&& areaList.size()!=0){
                    ArrayList<City> list = DataConvertUtils.cityConvert(areaList);
                    if(areaList!=null&& areaList.size()!=0){
                        cityArrayList.clear();
                        cityArrayList.addAll(list);
                    }
                }
                if(cityAddressReceiver!=null){
                    cityAddressReceiver.send(cityArrayList);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
        return cityArrayList;
    }

    /**
     * District requests are not cancelled, so overlapping responses each clear and refill
     * districtArrayList in arrival order, and each is sent to the current receiver.
     */
    public ArrayList<District> getDistrictData(int areaid) {
        RetrofitHelper.getInstance().getApiService().getAddressInfo(areaid).compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<BaseResponseBean<AddressInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponseBean<AddressInfoBean> responseBean) {
             ArrayList<AddressInfoBean.AddressInfoItem> areaList =responseBean.datas.areaList;
                if(areaList!=null&& areaList.size()!=0){
                    ArrayList<District> list = DataConvertUtils.districtConvert(areaList);
                    if(list!=null&&list.size()!=0){
                        districtArrayList.clear();
                        districtArrayList.addAll(list);
                    }
                }
                if(districtAddressReceiver!=null){
                    districtAddressReceiver.send(districtArrayList);
                }
            }
        });
        return districtArrayList;
    }

    public ArrayList<Street> getStreetsData(int areaid) {
        RetrofitHelper.getInstance().getApiService().getAddressInfo(areaid).
                compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<BaseResponseBean<AddressInfoBean>>() {
                    // On failure this only logs; unlike provinces, the street receiver gets no
                    // call.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResponseBean<AddressInfoBean> responseBean) {
                        ArrayList<AddressInfoBean.AddressInfoItem> areaList =
                                responseBean.datas.areaList;
                        if(areaList!=null&& areaList.size()!=0)
                        {
                            ArrayList<Street> list =
                                    DataConvertUtils.streetConvert(areaList);
                            if(list!=null&& list.size()!=0){
                                streetArrayList.clear();
                                streetArrayList.addAll(list);
                            }
                        }
                        if(streetAddressReceiver!=null){
                            streetAddressReceiver.send(streetArrayList);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        return streetArrayList;
    }


    @Override
    public void provideProvinces(AddressReceiver<Province> addressReceiver) {
        provinceAddressReceiver=addressReceiver;
        // The root id 0 is passed here, matching the province request, which always uses the root
        // area.
        dataProvider.getProvinceData(0);

    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
        // The receiver is stored before the request starts because the response callback reads
        // this field when it arrives. A second call replaces it, so only the latest caller gets
        // the cities.
        cityAddressReceiver=addressReceiver;
        dataProvider.getCityData(provinceId);
    }

    @Override
    public void provideDistrictsWith(int cityId, AddressReceiver<District> addressReceiver) {
        districtAddressReceiver=addressReceiver;
        dataProvider.getDistrictData(cityId);
    }

    @Override
    public void provideStreetsWith(int districtsId, AddressReceiver<Street> addressReceiver) {
        streetAddressReceiver=addressReceiver;
       dataProvider.getStreetsData(districtsId);
    }
}
