INSERT IGNORE INTO SYS_CONFIG (PARAM_KEY, PARAM_VALUE) VALUES
('SITE_CONFIG_CONFIG_KEY', '{"siteName":"小额借款","servicePhone":"400-000-0000"}'),
('LOAN_CONFIG_CONFIG_KEY', '{"monthRate":0.01,"minAmount":1000,"maxAmount":50000}'),
('SERVICE_CONTRACT_CONFIG_KEY', '{"content":"欢迎使用本平台。注册即表示您同意本服务协议，并保证所提交资料真实有效。"}'),
('LOAN_CONTRACT_CONFIG_KEY', '{"content":"借款人：${idName}，身份证号：${idNo}，手机号：${mobile}。借款金额：${amount}元，借款期限：${period}期，月利率：${rate}，借款日期：${date}。"}');
