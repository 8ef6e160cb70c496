package model;

import com.smart.app.jijia.weather.bean.LifeCondition;

/**
 * The life index card of the today page.
 */
public class LifeIndexInfo {

    /** View type of the card in the today list. */
    public int type = 5;
    public LifeCondition lifeCondition;

    public LifeIndexInfo() {
    }

    public LifeIndexInfo(LifeCondition lifeCondition) {
        this.lifeCondition = lifeCondition;
    }

    public LifeCondition getLifeCondition() {
        return lifeCondition;
    }
}
