/*
 * Groups meal entries into four MealDataVo lists, each staying null, not empty, until assigned.
 */
package com.fenvarix.bodymetrx.model

import java.util.ArrayList

class MealData {
    var breakfast: ArrayList<MealDataVo>?=null
    var lunch: ArrayList<MealDataVo>?=null
    var dinner: ArrayList<MealDataVo>?=null
    var snack: ArrayList<MealDataVo>?=null
}
