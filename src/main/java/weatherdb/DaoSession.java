package weatherdb;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session of the weather database: gives the AddedRegionDao (the added regions).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig addedRegionDaoConfig;
    private final AddedRegionDao addedRegionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        addedRegionDaoConfig = daoConfigMap.get(AddedRegionDao.class).clone();
        addedRegionDaoConfig.initIdentityScope(type);
        addedRegionDao = new AddedRegionDao(addedRegionDaoConfig, this);
        registerDao(AddedRegion.class, addedRegionDao);
    }

    public void clear() {
        addedRegionDaoConfig.clearIdentityScope();
    }

    public AddedRegionDao getAddedRegionDao() {
        return addedRegionDao;
    }
}
