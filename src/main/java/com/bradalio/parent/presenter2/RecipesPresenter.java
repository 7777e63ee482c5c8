/*
 * Loads one day's menu for an organisation and turns it into a list of meal names for a string
 * list view.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.RecipesDailyModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.StringListView;

import java.util.ArrayList;

public class RecipesPresenter extends BasePresenter<StringListView> {

    /**
     * The same list is reused for every load and handed to the view itself rather than as a copy.
     * The next successful load therefore clears and refills the very object the view was given.
     */
    ArrayList<String> mealNames = new ArrayList<>();

    public void loadRecipes(int orgId, String date) {


        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.cookbookUrl(orgId, date), RecipesDailyModule.class), new HttpCallback<RecipesDailyModule>() {
            @Override
            public void onSuccess(RecipesDailyModule response, String msg) {

                // With a cookbook, the list holds exactly three entries in the order lunch,
                // dinner, snack, at indexes 0, 1 and 2, including any null value. Without a
                // cookbook, the view gets an empty list. A failed request leaves both the list and
                // the view untouched.
                if (response.getCookbook() != null) {
                    mealNames.clear();
                    mealNames.add(response.getCookbook().getLunch());
                    mealNames.add(response.getCookbook().getDinner());
                    mealNames.add(response.getCookbook().getSnack());

                    if(null != getView()){
                        getView().showStrings(mealNames);
                    }
                } else {
                    mealNames.clear();
                    if(null != getView()){
                        getView().showStrings(mealNames);
                    }
                }


            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
