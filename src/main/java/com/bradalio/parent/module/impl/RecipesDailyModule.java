/*
 * Holds one day's menu as three separate strings for lunch, dinner and snack, under a single
 * cookbook object.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

/**
 * Response model of org/cookbook: one day's menu.
 */
public class RecipesDailyModule extends CommonModule {

    /**
     * Null if the response has no cookbook key.
     */
    private CookbookBean cookbook;

    public CookbookBean getCookbook() {
        return cookbook;
    }

    public static class CookbookBean {

        private String lunch;
        private String dinner;
        private String snack;

        public String getLunch() {
            return lunch;
        }

        public String getDinner() {
            return dinner;
        }

        public String getSnack() {
            return snack;
        }
    }
}
