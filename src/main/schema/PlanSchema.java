import org.greenrobot.greendao.generator.*;

/** The greenDAO schema: the build writes its entities and DAOs into the folder args[0]. */
public class PlanSchema {
  public static void main(String[] args) throws Exception {
    Schema schema = new Schema(1, "com.drasato.planapp.base.model");
    schema.setDefaultJavaPackageDao("com.drasato.planapp.greendao");
    Entity day = schema.addEntity("DayModel");
    day.addLongProperty("id").primaryKey(); // the day code, yyyyMMdd
    Entity plan = schema.addEntity("PlanModel");
    plan.addIdProperty();
    plan.addStringProperty("text");
    plan.addIntProperty("hour").notNull();
    plan.addIntProperty("minute").notNull();
    Property planDay = plan.addLongProperty("day").notNull().getProperty();
    day.addToMany(plan, planDay).setName("plans");
    new DaoGenerator().generateAll(schema, args[0]);
  }
}
